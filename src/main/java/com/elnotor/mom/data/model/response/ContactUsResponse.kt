package com.elnotor.mom.data.model.response

import com.google.gson.annotations.SerializedName

/**
 * Answer to the contact form: the message to show and whether the form was accepted.
 */
data class ContactUsResponse(
    @SerializedName("message")
    val message: String,
    @SerializedName("status")
    val status: Boolean
)
