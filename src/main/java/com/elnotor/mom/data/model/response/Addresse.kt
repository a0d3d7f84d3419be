package com.elnotor.mom.data.model.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

// Address model for JSON deserialization and data class
data class Addresse(
    @SerializedName("city") val city: String,
    @SerializedName("country_id") val countryId: String,
    @SerializedName("custom_attributes") val customAttributes: List<CustomAttribute>,
    @SerializedName("customer_id") var customerId: Int? = null,
    @SerializedName("default_billing") var defaultBilling: Boolean = false,
    @SerializedName("default_shipping") var defaultShipping: Boolean = false,
    @SerializedName("firstname") val firstname: String,
    @SerializedName("id") var id: Int? = null,
    @SerializedName("lastname") val lastname: String,
    @SerializedName("region") val region: Region,
    @SerializedName("region_id") val regionId: Int,
    @SerializedName("street") val street: List<String>,
    @SerializedName("telephone") val telephone: String,
) : Serializable
