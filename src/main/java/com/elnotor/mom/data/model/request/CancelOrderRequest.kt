/*
 * Body with a reason and a free-text comment, both required.
 */
package com.elnotor.mom.data.model.request

import com.google.gson.annotations.SerializedName

data class CancelOrderRequest(
    @SerializedName("reason")
    val reason: String,
    @SerializedName("comment")
    val comment: String
)
