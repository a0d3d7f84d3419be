package com.elnotor.mom.data.model.response

import com.google.gson.annotations.SerializedName

/**
 * A category related to a search word.
 */
data class TopCategory(
    @SerializedName("id")
    val id: String?,
    @SerializedName("name")
    val name: String?
)
