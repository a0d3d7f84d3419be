/*
 * Body with a typed OTP and the mobile number and country code it belongs to.
 */
package com.elnotor.mom.data.model.request

import com.google.gson.annotations.SerializedName

data class ValidateOtpRequest(
    @SerializedName("mobile_number")
    val mobileNumber: String,
    @SerializedName("country_code")
    val countryCode: String,
    @SerializedName("otp")
    val otp: String
)
