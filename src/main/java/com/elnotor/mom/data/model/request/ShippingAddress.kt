package com.elnotor.mom.data.model.request

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * An order address (billing or shipping); Parcelable because CreateOrder is.
 */
@Parcelize
data class ShippingAddress(
    @SerializedName("city")
    val city: String,
    @SerializedName("country_id")
    val countryId: String,
    @SerializedName("email")
    val email: String?,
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
    @SerializedName("street")
    val street: List<String>,
    @SerializedName("telephone")
    val telephone: String
) : Parcelable
