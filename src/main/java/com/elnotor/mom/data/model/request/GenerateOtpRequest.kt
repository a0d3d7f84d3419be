/*
 * OTP request body. Both fields are nullable, so under Gson's default settings either one is left
 * out of the JSON when null.
 */
package com.elnotor.mom.data.model.request

import com.google.gson.annotations.SerializedName

data class GenerateOtpRequest(
    @SerializedName("mobile_number")
    val mobileNumber: String?,
    @SerializedName("country_code")
    val countryCode: String?,
)
