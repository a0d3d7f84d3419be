/*
 * Describes one entry of the home screen response for Gson to decode, with each property filled
 * from the JSON key named in its SerializedName annotation and no logic of its own.
 */
package com.elnotor.mom.data.model.response

import com.google.gson.annotations.SerializedName

/**
 * Kotlin callers must pass type and every property up to category_id, while those from rootId on
 * default to null and may be left out. The params and sortOrder properties expect JSON objects
 * whose values are strings. Offer dates, colors and skus are kept as raw strings, so nothing here
 * parses or checks them.
 */
data class HomeScreenItem(
    @SerializedName("type")
    val type: String,

    @SerializedName("url")
    val url: String?,

    @SerializedName("label")
    val label: String?,

    @SerializedName("heading")
    val heading: String?,

    @SerializedName("description")
    val description: String?,

    @SerializedName("section")
    val section: String?,

    @SerializedName("id")
    val id: String?,

    @SerializedName("skus")
    val skus: String?,

    @SerializedName("params")
    val params: Map<String, String>?,
    @SerializedName("sort_order")
    val sortOrder: Map<String, String>?,
    @SerializedName("category_id")
    val category_id: String?,

    @SerializedName("root_id")
    val rootId: String? = null,

    @SerializedName("file_name")
    val fileName: String? = null,

    @SerializedName("promo_page_type")
    val promoPageType: String? = null,

    @SerializedName("title")
    val title: String? = null,

    @SerializedName("subtitle")
    val subtitle: String? = null,

    @SerializedName("offer_code")
    val offerCode: String? = null,

    @SerializedName("offer_code_color")
    val offerCodeColor: String? = null,

    @SerializedName("offer_code_bg_color")
    val offerCodeBgColor: String? = null,

    @SerializedName("offer_start_date")
    val offerStartDate: String? = null,

    @SerializedName("offer_end_date")
    val offerEndDate: String? = null,

    @SerializedName("start_timer_label")
    val startTimerLabel: String? = null,

    @SerializedName("end_timer_label")
    val endTimerLabel: String? = null,

    @SerializedName("banner_color")
    val bannerColor: String? = null,

    @SerializedName("swatch_value")
    val swatchValue: String? = null,

    @SerializedName("name")
    val name: String? = null
)
