package com.elnotor.mom.data.model.response

import com.google.gson.annotations.SerializedName

/**
 * One line of the totals (grand_total, customerbalance, ...).
 */
data class TotalSegment(
    @SerializedName("code")
    val code: String,
    @SerializedName("title")
    val title: String?,
    @SerializedName("value")
    val value: Double?
)
