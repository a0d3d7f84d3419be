/*
 * Holds one shipping-rate entry that Gson fills from snake_case JSON keys. Every field has a
 * non-null Kotlin type. Gson sets fields by reflection, though, so a key missing from the JSON can
 * still leave a null string or a zero number.
 */
package com.elnotor.mom.data.model.response

import com.google.gson.annotations.SerializedName

data class EstimateShippingResponseItem(
    @SerializedName("amount")
    val amount: Double,
    @SerializedName("available")
    val available: Boolean,
    @SerializedName("base_amount")
    val baseAmount: Double,
    @SerializedName("carrier_code")
    val carrierCode: String,
    @SerializedName("carrier_title")
    val carrierTitle: String,
    @SerializedName("error_message")
    val errorMessage: String,
    @SerializedName("method_code")
    val methodCode: String,
    @SerializedName("method_title")
    val methodTitle: String,
    @SerializedName("price_excl_tax")
    val priceExclTax: Double,
    @SerializedName("price_incl_tax")
    val priceInclTax: Double
)
