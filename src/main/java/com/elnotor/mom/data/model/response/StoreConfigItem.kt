package com.elnotor.mom.data.model.response

import com.google.gson.annotations.SerializedName

/**
 * One store view of GET store/storeConfigs; baseMediaUrl is the root of every catalogue image.
 */
data class StoreConfigItem(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("code")
    val code: String?,
    @SerializedName("website_id")
    val websiteId: Int?,
    @SerializedName("locale")
    val locale: String?,
    @SerializedName("base_currency_code")
    val baseCurrencyCode: String?,
    @SerializedName("default_display_currency_code")
    val defaultDisplayCurrencyCode: String?,
    @SerializedName("timezone")
    val timezone: String?,
    @SerializedName("weight_unit")
    val weightUnit: String?,
    @SerializedName("base_url")
    val baseUrl: String?,
    @SerializedName("base_link_url")
    val baseLinkUrl: String?,
    @SerializedName("base_static_url")
    val baseStaticUrl: String?,
    @SerializedName("base_media_url")
    val baseMediaUrl: String?,
    @SerializedName("secure_base_url")
    val secureBaseUrl: String?,
    @SerializedName("secure_base_link_url")
    val secureBaseLinkUrl: String?,
    @SerializedName("secure_base_static_url")
    val secureBaseStaticUrl: String?,
    @SerializedName("secure_base_media_url")
    val secureBaseMediaUrl: String?
)
