/*
 * Reply that wraps an order, which is null when the key is absent.
 */
package com.elnotor.mom.data.model.response

import com.google.gson.annotations.SerializedName

data class CreateOrderResponse(
    @SerializedName("order")
    val order: OrderResponse?
)
