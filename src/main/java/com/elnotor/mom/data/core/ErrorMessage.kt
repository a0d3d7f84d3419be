/*
 * Gson model of an error body: a nested Json payload plus a message, a name and an integer status.
 */
package com.elnotor.mom.data.core

import com.google.gson.annotations.SerializedName

data class ErrorMessage(
    @SerializedName("json") val json: Json,
    @SerializedName("message") val message: String,
    @SerializedName("name") val name: String,
    @SerializedName("status") val status: Int
)
