package com.elnotor.mom.data.core

import com.google.gson.annotations.SerializedName

/**
 * Generic response envelope; the JSON "status" field binds to the property named int, typed as
 * Status.
 */
data class Basedata<T> (
    @SerializedName("status") val int: Status,
    @SerializedName("data") val data: T
)
