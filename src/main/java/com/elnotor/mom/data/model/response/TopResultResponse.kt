package com.elnotor.mom.data.model.response

import com.google.gson.annotations.SerializedName

/**
 * Categories and brands related to a search word. topResults is filled by the search screen from
 * a second call.
 */
data class TopResultResponse(
    @SerializedName("categories")
    val categories: List<TopCategory>?,
    @SerializedName("brands")
    val brands: List<TopBrand>?,
    @SerializedName("top_results")
    var topResults: List<RelatedItem>?
)
