/*
 * Holds one cart totals segment that Gson fills from JSON keys through SerializedName.
 */
package com.elnotor.mom.data.model.response

import com.google.gson.annotations.SerializedName

/**
 * value is typed Any, so Gson reads numbers into it as Double.
 */
data class CartTotalSegment(
    @SerializedName("area")
    val area: String,
    @SerializedName("code")
    val code: String,
    @SerializedName("extension_attributes")
    val extensionAttributes: ExtensionAttributesXX,
    @SerializedName("title")
    val title: String,
    @SerializedName("value")
    val value: Any
)
