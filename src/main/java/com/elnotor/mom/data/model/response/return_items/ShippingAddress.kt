/*
 * Holds one shipping address from a return-items JSON response. Gson fills each property from the
 * JSON key named in its @SerializedName.
 */
package com.elnotor.mom.data.model.response.return_items

import com.google.gson.annotations.SerializedName
import com.elnotor.mom.data.model.response.CustomAttribute

/**
 * Only customAttributes has a default, so there is no no-arg constructor, and Kotlin callers must
 * pass every other field, even the nullable ones.
 */
data class ShippingAddress(
    @SerializedName("firstname")
    val firstname: String?,
    @SerializedName("lastname")
    val lastname: String?,
    @SerializedName("region")
    val region: String?,
    @SerializedName("street")
    val street: List<String>?,
    @SerializedName("city")
    val city: String?,
    @SerializedName("custom_attributes")
    val customAttributes: List<CustomAttribute>? = null,
    @SerializedName("telephone")
    val telephone: String?,
    @SerializedName("country")
    val country: String,
    @SerializedName("street2")
    val street2: String,
    @SerializedName("street1")
    val street1: String
)
