package com.elnotor.mom.data.core

import com.google.gson.annotations.SerializedName

/**
 * Generic response envelope; the JSON "status" field binds to status.
 */
data class Basedata<T> (
    @SerializedName("status") val status: Status,
    @SerializedName("data") val data: T
)
