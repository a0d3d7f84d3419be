/*
 * Holds an is_active flag that the server sends as text.
 */
package com.elnotor.mom.data.model.response

import com.google.gson.annotations.SerializedName

data class Parameters(
    @SerializedName("is_active")
    val isActive: String?
)
