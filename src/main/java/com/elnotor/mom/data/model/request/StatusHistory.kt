/*
 * A status paired with its comment, both required.
 */
package com.elnotor.mom.data.model.request

import com.google.gson.annotations.SerializedName

data class StatusHistory(
    @SerializedName("status")
    val status: String,
    @SerializedName("comment")
    val comment: String
)
