/*
 * Plain class, so no generated equals or copy; holds status and message.
 */
package com.elnotor.mom.data.model.response

import com.google.gson.annotations.SerializedName

class GenerateOtpResponse(
    @SerializedName("status") val status: Boolean,
    @SerializedName("message") val message: String
)
