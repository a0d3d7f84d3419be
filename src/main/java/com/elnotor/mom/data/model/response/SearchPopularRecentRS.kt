/*
 * Gson parses the popular and recent search response into this, which holds the matched items, the
 * criteria used and a total count.
 */
package com.elnotor.mom.data.model.response

import com.google.gson.annotations.SerializedName

data class SearchPopularRecentRS(//Popular recent search list response
    @SerializedName("items")
    val items: List<PopularItem>,
    @SerializedName("search_criteria")
    val searchCriteria: SearchCriteria,
    @SerializedName("total_count")
    val totalCount: Int
)
