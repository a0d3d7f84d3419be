/*
 * Wraps a blog list response: its items, search criteria and total count, each nullable when its
 * key is absent.
 */
package com.elnotor.mom.data.model.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BlogResponse(
    @SerializedName("items") val items: List<BlogItem>?,
    @SerializedName("search_criteria") val searchCriteria: SearchCriteria?,
    @SerializedName("total_count") val totalCount: Int?
) : Serializable
