/*
 * Holds one media gallery entry that Gson maps from snake_case JSON keys such as media_type, with
 * types kept as an untyped list.
 */
package com.elnotor.mom.data.model.response

import com.google.gson.annotations.SerializedName

data class MediaGalleryEntries(
    @SerializedName("disabled")
    val disabled: Boolean,
    @SerializedName("file")
    val file: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName("label")
    val label: String,
    @SerializedName("media_type")
    val mediaType: String,
    @SerializedName("position")
    val position: Int,
    @SerializedName("types")
    val types: List<Any>
)
