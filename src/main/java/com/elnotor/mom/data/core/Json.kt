/*
 * Gson model holding a message string and an integer status code.
 */
package com.elnotor.mom.data.core

import com.google.gson.annotations.SerializedName

data class Json(
    @SerializedName("message") val message: String,
    @SerializedName("status") val status: Int
)
