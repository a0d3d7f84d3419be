/*
 * Wraps a product list response: the JSON "items" array becomes productItems, alongside the
 * available filters, the search criteria and the total_count integer.
 */
package com.elnotor.mom.data.model.response

import com.google.gson.annotations.SerializedName

data class ProductListRS(
    @SerializedName("available_filters")
    val availableFilters: List<AvailableFilter>,
    @SerializedName("items")
    val productItems: List<ProductItem>,
    @SerializedName("search_criteria")
    val searchCriteria: SearchCriteria,
    @SerializedName("total_count")
    val totalCount: Int
)
