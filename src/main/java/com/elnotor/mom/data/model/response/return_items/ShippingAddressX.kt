package com.elnotor.mom.data.model.response.return_items

import com.google.gson.annotations.SerializedName
import com.elnotor.mom.data.model.response.CustomAttribute

/**
 * Same fields as ShippingAddress. Every parameter has a default, so Gson uses the no-arg
 * constructor and a missing country, street1 or street2 is read as an empty string.
 */
data class ShippingAddressX(
    @SerializedName("firstname")
    val firstname: String? = null,
    @SerializedName("lastname")
    val lastname: String? = null,
    @SerializedName("region")
    val region: String? = null,
    @SerializedName("street")
    val street: List<String>? = null,
    @SerializedName("city")
    val city: String? = null,
    @SerializedName("custom_attributes")
    val customAttributes: List<CustomAttribute>? = null,
    @SerializedName("telephone")
    val telephone: String? = null,
    @SerializedName("country")
    val country: String = "",
    @SerializedName("street2")
    val street2: String = "",
    @SerializedName("street1")
    val street1: String = ""
)
