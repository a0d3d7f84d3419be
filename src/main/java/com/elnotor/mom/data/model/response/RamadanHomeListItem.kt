package com.elnotor.mom.data.model.response

import com.google.gson.annotations.SerializedName

/**
 * One section of a promo page JSON file. type is "option_1" to "option_8"; priority orders the
 * sections and an empty priority hides one. Grid sections (option_3) carry gridItems, one list per
 * cell; the others carry items.
 */
data class RamadanHomeListItem(
    @SerializedName("type")
    val type: String,
    @SerializedName("title")
    val title: String?,
    @SerializedName("priority")
    val priority: String,
    @SerializedName("active")
    val active: Boolean,
    @SerializedName("items")
    val items: List<RamadanHomeItem>?,
    @SerializedName("grid_items")
    val gridItems: List<List<RamadanHomeItem>>?
)
