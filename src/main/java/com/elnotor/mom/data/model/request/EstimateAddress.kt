/*
 * Address payload whose properties Gson writes under the snake_case keys given by @SerializedName,
 * not under the Kotlin names.
 */
package com.elnotor.mom.data.model.request

import com.google.gson.annotations.SerializedName

/**
 * All fields are required and non-null; street is sent as a list of lines and sameAsBilling as an
 * integer.
 */
data class EstimateAddress(
    @SerializedName("city")
    val city: String,

    @SerializedName("country_id")
    val countryId: String,

    @SerializedName("customer_id")
    val customerId: Int,

    @SerializedName("email")
    val email: String,

    @SerializedName("firstname")
    val firstname: String,

    @SerializedName("lastname")
    val lastname: String,

    @SerializedName("postcode")
    val postcode: String,

    @SerializedName("region")
    val region: String,

    @SerializedName("region_code")
    val regionCode: String,

    @SerializedName("region_id")
    val regionId: Int,

    @SerializedName("same_as_billing")
    val sameAsBilling: Int,

    @SerializedName("street")
    val street: List<String>,

    @SerializedName("telephone")
    val telephone: String
)
