/*
 * Holds the return list as items, which may be null, together with the total_count the JSON
 * reports.
 */
package com.elnotor.mom.data.model.response.return_items

import com.google.gson.annotations.SerializedName

data class GetMyReturnResponse (
    @SerializedName("items")
    val items: List<ReturnItemsData>? = null,
    @SerializedName("total_count")
    val totalCount: Int
)
