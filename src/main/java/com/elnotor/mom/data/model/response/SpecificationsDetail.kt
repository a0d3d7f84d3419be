/*
 * Gson matches JSON keys by name, so declaring code, label and value in this order does not change
 * parsing.
 */
package com.elnotor.mom.data.model.response

import com.google.gson.annotations.SerializedName

data class SpecificationsDetail(
    @SerializedName("code")
    val code: String,
    @SerializedName("label")
    val label: String,
    @SerializedName("value")
    val value: String
)
