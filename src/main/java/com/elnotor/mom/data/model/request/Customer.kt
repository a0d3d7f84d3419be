package com.elnotor.mom.data.model.request

import com.elnotor.mom.data.model.response.Addresse
import com.google.gson.annotations.SerializedName

/**
 * The new account of a registration; parameter names follow the JSON keys.
 */
data class Customer(
    @SerializedName("addresses")
    val addresses: List<Addresse>,
    @SerializedName("custom_attributes")
    val custom_attributes: List<CustomAttribute>,
    @SerializedName("email")
    val email: String,
    @SerializedName("firstname")
    val firstname: String,
    @SerializedName("lastname")
    val lastname: String,
    @SerializedName("middlename")
    val middlename: String,
    @SerializedName("website_id")
    val website_id: Int,
    @SerializedName("store_id")
    val store_id: Int
)
