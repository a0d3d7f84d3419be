/*
 * Carries the filter groups and paging that a search response echoes back; Gson maps each field
 * from its snake_case JSON key.
 */
package com.elnotor.mom.data.model.response

import com.google.gson.annotations.SerializedName

data class SearchCriteria(
    @SerializedName("filter_groups")
    val filterGroups: List<FilterGroup>,
    @SerializedName("page_size")
    val pageSize: Int?,
    @SerializedName("current_page")
    val currentPage: Int?
)
