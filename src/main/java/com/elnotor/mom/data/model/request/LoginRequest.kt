/*
 * Holds a username and password that Gson writes under matching JSON keys.
 */
package com.elnotor.mom.data.model.request

import com.google.gson.annotations.SerializedName

data class LoginRequest(
    @SerializedName("password")
    val password: String,
    @SerializedName("username")
    val username: String
)
