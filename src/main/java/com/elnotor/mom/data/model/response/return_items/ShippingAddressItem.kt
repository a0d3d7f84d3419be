/*
 * Maps the address keys of a return-items response that the other address models also read,
 * without the country, street1 and street2 keys.
 */
package com.elnotor.mom.data.model.response.return_items

import com.google.gson.annotations.SerializedName
import com.elnotor.mom.data.model.response.CustomAttribute

/**
 * Every parameter defaults to null, so a no-arg constructor exists and any key missing from the
 * JSON stays null.
 */
data class ShippingAddressItem(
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
    val telephone: String? = null
)
