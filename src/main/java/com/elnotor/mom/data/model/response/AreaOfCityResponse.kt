/*
 * Gson maps one page of AreaItem results into this class, together with its search criteria and
 * total count, and every field may be null.
 */
package com.elnotor.mom.data.model.response

import com.google.gson.annotations.SerializedName

data class AreaOfCityResponse(
    @SerializedName("items")
    val items: List<AreaItem>?,
    @SerializedName("search_criteria")
    val searchCriteria: SearchCriteria?,
    @SerializedName("total_count")
    val totalCount: Int?
)
