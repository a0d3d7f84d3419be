package com.elnotor.mom.data.model.response

import com.google.gson.annotations.SerializedName

/**
 * Reply to a registration; only its arrival is used.
 */
data class CustomerRS(
    @SerializedName("id")
    val id: Int? = null
)
