package com.elnotor.mom.data.model.request

import com.google.gson.annotations.SerializedName

/**
 * Body of the mailing-list subscription: the e-mail address to add.
 */
data class NewsletterSubscriptionRequest(
    @SerializedName("email")
    val email: String
)
