/*
 * Gson model keeping only the numeric id of each quick search result.
 */
package com.elnotor.mom.data.model.response

import com.google.gson.annotations.SerializedName

data class QuickSearchItem(
    @SerializedName("id")
    val id: Int
)
