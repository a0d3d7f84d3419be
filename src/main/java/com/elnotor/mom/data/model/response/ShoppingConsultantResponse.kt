/*
 * Parsed reply with a message and a success value, the latter kept as a String rather than a
 * Boolean.
 */
package com.elnotor.mom.data.model.response

import com.google.gson.annotations.SerializedName

data class ShoppingConsultantResponse(
    @SerializedName("message")
    val message: String,
    @SerializedName("success")
    val success: String
)
