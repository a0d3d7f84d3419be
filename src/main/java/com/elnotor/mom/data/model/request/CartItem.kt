/*
 * Request body for one cart line, which Gson serializes under snake_case JSON keys.
 */
package com.elnotor.mom.data.model.request

import com.google.gson.annotations.SerializedName

/**
 * quoteId is the only var, so it can be reassigned after construction; productType, productOption
 * and ruleId default to null.
 */
data class CartItem(
    @SerializedName("product_type")
    val productType: String? = null,
    @SerializedName("qty")
    val qty: Int,
    @SerializedName("quote_id")
    var quoteId: String,
    @SerializedName("sku")
    val sku: String,
    @SerializedName("product_option")
    val productOption: ProductOption? = null,
    @SerializedName("rule_id")
    val ruleId: Int? = null
)
