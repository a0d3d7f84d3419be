package com.elnotor.mom.data.model.request

import com.google.gson.annotations.SerializedName

/**
 * Body of POST integration/admin/token, sent as {"password", "username"}.
 */
data class AdminTokenRequest(
    @SerializedName("password")
    val password: String,
    @SerializedName("username")
    val username: String
)
