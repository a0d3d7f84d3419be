package com.elnotor.mom.data.model.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The delivery address of an order shipment.
 */
data class Address(
    @SerializedName("firstname")
    val firstname: String?,
    @SerializedName("lastname")
    val lastname: String?,
    @SerializedName("street")
    val street: List<String>,
    @SerializedName("city")
    val city: String?,
    @SerializedName("region")
    val region: String?,
    @SerializedName("telephone")
    val telephone: String?
) : Serializable
