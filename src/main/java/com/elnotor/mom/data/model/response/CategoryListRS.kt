/*
 * Wraps a category list response; JSON key items becomes categoryItems, alongside search criteria
 * and a total count.
 */
package com.elnotor.mom.data.model.response

import com.google.gson.annotations.SerializedName

data class CategoryListRS(
    @SerializedName("items")
    val categoryItems: List<CategoryItem>,
    @SerializedName("search_criteria")
    val searchCriteria: SearchCriteria,
    @SerializedName("total_count")
    val totalCount: Int
)
