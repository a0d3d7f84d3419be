/*
 * Pairs a customer id with a store id, and storeId defaults to 13, parsed from a string literal
 * when no value is passed.
 */
package com.elnotor.mom.data.model.request

import com.google.gson.annotations.SerializedName

data class MergeCartRequest (
    @SerializedName("customerId")
    val customerId: String,

    @SerializedName("storeId")
    val storeId: Int= Integer.parseInt("13")
)
