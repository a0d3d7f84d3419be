/*
 * Describes one home screen block as read from JSON by Gson, with each property bound to a
 * snake_case key through SerializedName. A block carries its own HomeScreenItem entries in items,
 * plus optional nested HomeScreenItem lists (category_info, color_info, print_info,
 * promo_json_info), string maps for params and sort_order, and styling strings for a button and
 * background.
 */
package com.elnotor.mom.data.model.response

import com.google.gson.annotations.SerializedName

/**
 * Several parameters have no default, so the class has no no-arg constructor and Gson fills fields
 * without running the Kotlin constructor. The defaults here then apply only when code constructs a
 * block directly. The var properties can be changed after parsing.
 */
data class HomeScreenListItem(
    @SerializedName("active")          val active: Boolean,
    @SerializedName("description")     val description: String? = null,
    @SerializedName("heading")         val heading: String? = null,
    @SerializedName("items")           val items: List<HomeScreenItem>,
    @SerializedName("sub_heading")     val subHeading: String? = null,
    @SerializedName("type")            val type: String,
    @SerializedName("block_name")      val blockName: String? = null,
    @SerializedName("priority")        val priority: Int? = null,
    @SerializedName("root_id")         val rootId: String? = null,
    @SerializedName("descrition")         var descrition: String? = null,
    @SerializedName("button_text_colour")         var buttonColour: String? = null,
    @SerializedName("button_background_colour")         var buttonBackgroundColour: String? = null,
    @SerializedName("background_colour")         var backgroundColour: String? = null,
    @SerializedName("button_text")         var buttonText: String? = null,
    @SerializedName("url")         var url: String? = null,
    @SerializedName("skus")         var skus: String? = null,
    @SerializedName("params")      val params: Map<String, String>?,
    @SerializedName("category_id")    val category_id:String?,
    @SerializedName("sort_order") val sortOrder: Map<String, String>?,
    @SerializedName("category_info") val categoryInfo:List<HomeScreenItem>? = null,
    @SerializedName("title_image")  val titleImage : String?,
    @SerializedName("color_info") val colorInfo:List<HomeScreenItem>? = null,
    @SerializedName("print_info") val printInfo :List<HomeScreenItem>? = null,
    @SerializedName("promo_json_info") val promoJsonInfo:List<HomeScreenItem>? = null,


)
