/*
 * A list of the customer's orders; items is null when the key is absent.
 */
package com.elnotor.mom.data.model.response

import com.google.gson.annotations.SerializedName

data class MyOrderResponse(
    @SerializedName("items")
    val items: List<MyOrders>?
)
