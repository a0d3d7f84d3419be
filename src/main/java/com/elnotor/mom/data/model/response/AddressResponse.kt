package com.elnotor.mom.data.model.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The signed-in customer (customers/me): profile fields, phone attributes and saved addresses.
 * Serializable, as screens pass it in a Bundle.
 */
data class AddressResponse(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("created_in")
    val createdIn: String?,
    @SerializedName("created_at")
    val createdAt: String?,
    @SerializedName("email")
    val email: String?,
    @SerializedName("firstname")
    val firstname: String?,
    @SerializedName("lastname")
    val lastname: String?,
    @SerializedName("prefix")
    val prefix: String?,
    @SerializedName("custom_attributes")
    val customAttributes: List<CustomAttribute>?,
    @SerializedName("addresses")
    val addresses: ArrayList<Addresse>?
) : Serializable
