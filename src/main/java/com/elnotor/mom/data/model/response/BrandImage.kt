/*
 * Holds a brand image's id, image URL and title, mapped from JSON keys by Gson.
 */
package com.elnotor.mom.data.model.response

import com.google.gson.annotations.SerializedName

data class BrandImage(
    @SerializedName("id") val id: String,
    @SerializedName("image_url") val imageUrl: String,
    @SerializedName("title") val title: String
)
