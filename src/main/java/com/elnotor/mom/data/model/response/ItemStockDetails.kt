/*
 * Maps one color-and-size entry's stock flag from JSON, where isInStock arrives as an Int rather
 * than a Boolean.
 */
package com.elnotor.mom.data.model.response

import com.google.gson.annotations.SerializedName

data class ItemStockDetails(
    @SerializedName("color")
    val color: String,
    @SerializedName("is_in_stock")
    val isInStock: Int,
    @SerializedName("size")
    val size: String
)
