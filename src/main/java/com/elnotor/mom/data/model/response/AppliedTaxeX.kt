/*
 * Has the same JSON keys and nullable fields as AppliedTaxe but is a distinct type, so neither can
 * stand in for the other.
 */
package com.elnotor.mom.data.model.response

import com.google.gson.annotations.SerializedName

data class AppliedTaxeX(
    @SerializedName("amount")
    val amount: Double?,
    @SerializedName("base_amount")
    val baseAmount: Double?,
    @SerializedName("code")
    val code: String?,
    @SerializedName("percent")
    val percent: Double?,
    @SerializedName("title")
    val title: String?
)
