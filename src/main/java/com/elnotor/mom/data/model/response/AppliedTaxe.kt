/*
 * Holds one applied tax entry. Every field is nullable, so a response missing any key still maps
 * to an instance.
 */
package com.elnotor.mom.data.model.response

import com.google.gson.annotations.SerializedName

data class AppliedTaxe(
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
