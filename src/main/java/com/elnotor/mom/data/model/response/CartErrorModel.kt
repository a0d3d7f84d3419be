/*
 * Holds a cart error's message and its parameters, read by Gson.
 */
package com.elnotor.mom.data.model.response

import com.google.gson.annotations.SerializedName

data class CartErrorModel(
    @SerializedName("message")
    val message: String?,
    @SerializedName("parameters")
    val parameters: Parameters
)
