/*
 * Password-reset request body that sends email, template and websiteId, all required, under keys
 * identical to the property names.
 */
package com.elnotor.mom.data.model.request

import com.google.gson.annotations.SerializedName

data class ForgotPasswordRequest(
    @SerializedName("email")
    val email : String,
    @SerializedName("template")
    val template : String,
    @SerializedName("websiteId")
    val websiteId : Int
)
