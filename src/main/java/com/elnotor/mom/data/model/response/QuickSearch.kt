/*
 * Gson model of a search response: aggregations, matching items, the search criteria sent back,
 * and total_count.
 */
package com.elnotor.mom.data.model.response

import com.google.gson.annotations.SerializedName

data class QuickSearch(
    @SerializedName("aggregations")
    val aggregations: Aggregations,
    @SerializedName("items")
    val quickSearchItems: List<QuickSearchItem>,
    @SerializedName("search_criteria")
    val searchCriteria: SearchCriteria,
    @SerializedName("total_count")
    val totalCount: Int
)
