/*
 * Holds the taxes applied to one item, parsed by Gson.
 */
package com.elnotor.mom.data.model.response

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so a missing key gives null.
 */
data class ItemAppliedTaxe(
    @SerializedName("applied_taxes")
    val appliedTaxes: List<AppliedTaxeX>?,
    @SerializedName("item_id")
    val itemId: Double?,
    @SerializedName("type")
    val type: String?
)
