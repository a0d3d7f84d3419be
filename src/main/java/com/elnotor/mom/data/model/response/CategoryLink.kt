/*
 * Pairs a category id, kept as a string, with its position.
 */
package com.elnotor.mom.data.model.response

import com.google.gson.annotations.SerializedName

data class CategoryLink(
    @SerializedName("category_id")
    val categoryId: String,
    @SerializedName("position")
    val position: Int
)
