package com.elnotor.mom.data.model.request

import com.elnotor.mom.data.model.response.Addresse
import com.google.gson.annotations.SerializedName

/**
 * The whole customer as saved by PUT customers/me: every address goes out, not just a changed one.
 */
data class CustomerDetails(
    @SerializedName("addresses")
    val addresses: List<Addresse>?,
    @SerializedName("custom_attributes")
    val customAttributes: List<CustomAttribute>,
    @SerializedName("email")
    val email: String?,
    @SerializedName("firstname")
    val firstname: String?,
    @SerializedName("lastname")
    val lastname: String?,
    @SerializedName("prefix")
    val prefix: String?,
    @SerializedName("store_id")
    val storeId: Int,
    @SerializedName("website_id")
    val websiteId: Int
)
