package com.elnotor.mom.data.model.response

import com.google.gson.annotations.SerializedName

/**
 * A brand related to a search word, shown by its image.
 */
data class TopBrand(
    @SerializedName("id")
    val id: String?,
    @SerializedName("image")
    val image: String?
)
