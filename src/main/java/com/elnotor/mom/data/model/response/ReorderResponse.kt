package com.elnotor.mom.data.model.response

import com.google.gson.annotations.SerializedName

/**
 * Reply to a reorder; only its arrival is used.
 */
data class ReorderResponse(
    @SerializedName("status")
    val status: Boolean?
)
