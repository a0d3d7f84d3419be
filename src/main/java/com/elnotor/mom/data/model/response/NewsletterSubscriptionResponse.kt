package com.elnotor.mom.data.model.response

import com.google.gson.annotations.SerializedName

/**
 * Answer to a mailing-list subscription: the message to show and whether it succeeded.
 */
data class NewsletterSubscriptionResponse(
    @SerializedName("message")
    val message: String,
    @SerializedName("success")
    val success: Boolean
)
