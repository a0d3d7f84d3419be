package com.elnotor.mom.data.model.request

import com.elnotor.mom.data.model.response.Addresse
import com.google.gson.annotations.SerializedName

/**
 * All fields are mutable, and items may be null as well as empty.
 */
data class Return (
    @SerializedName("customer_custom_email")
    var customerCustomEmail: String,
    @SerializedName("items")
    var items: ArrayList<Items>?,
    @SerializedName("rma_comment")
    var rma_comment: String,
    // The address the customer chose for the pickup; null means the order's shipping address
    @SerializedName("pickup_address")
    var pickupAddress: Addresse? = null
)
