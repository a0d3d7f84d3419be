/*
 * Gson maps each city entry from JSON into this class; both fields are nullable, so a missing key
 * leaves that field null.
 */
package com.elnotor.mom.data.model.response

import com.google.gson.annotations.SerializedName

data class AreaItem(
    @SerializedName("city")
    val city: String?,
    @SerializedName("id")
    val id: String?
)
