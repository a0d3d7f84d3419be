/*
 * Carries the current and new password as nullable strings under camelCase JSON keys.
 */
package com.elnotor.mom.data.model.request

import com.google.gson.annotations.SerializedName

data class ChangePasswordRequest(
    @SerializedName("currentPassword")
    val currentPassword: String?,
    @SerializedName("newPassword")
    val newPassword: String?
)
