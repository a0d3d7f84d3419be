/*
 * Carries a mobile number and a new password, which Gson writes under the snake_case keys
 * mobile_number and new_password.
 */
package com.elnotor.mom.data.model.request

import com.google.gson.annotations.SerializedName

data class ResetPasswordRequest (
    @SerializedName("mobile_number")
    val mobileNumber: String,
    @SerializedName("new_password")
    val newPassword: String
)
