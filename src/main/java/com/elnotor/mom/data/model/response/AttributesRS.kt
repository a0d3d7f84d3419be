/*
 * Gson maps one page of AttributeItem results into this class, with its search criteria and total
 * count; unlike AreaOfCityResponse, every field here is declared non-nullable.
 */
package com.elnotor.mom.data.model.response

import com.google.gson.annotations.SerializedName

data class AttributesRS(
    @SerializedName("items")
    val items: List<AttributeItem>,
    @SerializedName("search_criteria")
    val searchCriteria: SearchCriteria,
    @SerializedName("total_count")
    val totalCount: Int
)
