package com.elnotor.mom.data.model.request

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
    var rma_comment: String
)
