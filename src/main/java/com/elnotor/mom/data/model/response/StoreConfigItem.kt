package com.elnotor.mom.data.model.response

import com.google.gson.annotations.SerializedName

/**
 * One store view of GET store/storeConfigs; baseMediaUrl is the root of every catalogue image.
 */
data class StoreConfigItem(
    @SerializedName("base_media_url")
    val baseMediaUrl: String?
)
