/*
 * Wraps the customer details under a single "customer" key in the request JSON.
 */
package com.elnotor.mom.data.model.request

import com.google.gson.annotations.SerializedName

data class AddAddressRequest(
    @SerializedName("customer")
    val customer: CustomerDetails?
)
