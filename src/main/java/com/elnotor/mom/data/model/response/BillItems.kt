/*
 * Holds one line item of a bill as read from JSON, with Gson filling each field from the
 * snake_case key named in its SerializedName annotation. No logic runs here, so any arithmetic on
 * these values happens in the callers.
 */
package com.elnotor.mom.data.model.response

import com.google.gson.annotations.SerializedName

/**
 * Number types are mixed: discount and tax amounts arrive as Double, while prices, totals,
 * quantity and percentages are Strings that callers must parse before doing math. The two weee
 * fields are typed Any, so Gson keeps whatever JSON shape appears.
 */
data class BillItems(
    @SerializedName("base_discount_amount")
    val baseDiscountAmount: Double,
    @SerializedName("base_price")
    val basePrice: String,
    @SerializedName("base_price_incl_tax")
    val basePriceInclTax: String,
    @SerializedName("base_row_total")
    val baseRowTotal: String,
    @SerializedName("base_row_total_incl_tax")
    val baseRowTotalInclTax: String,
    @SerializedName("base_tax_amount")
    val baseTaxAmount: Double,
    @SerializedName("discount_amount")
    val discountAmount: Double,
    @SerializedName("discount_percent")
    val discountPercent: String,
    @SerializedName("item_id")
    val itemId: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("options")
    val options: String,
    @SerializedName("price")
    val price: String,
    @SerializedName("price_incl_tax")
    val priceInclTax: String,
    @SerializedName("qty")
    val qty: String,
    @SerializedName("row_total")
    val rowTotal: String,
    @SerializedName("row_total_incl_tax")
    val rowTotalInclTax: String,
    @SerializedName("row_total_with_discount")
    val rowTotalWithDiscount: String,
    @SerializedName("tax_amount")
    val taxAmount: Double,
    @SerializedName("tax_percent")
    val taxPercent: String,
    @SerializedName("weee_tax_applied")
    val weeeTaxApplied: Any,
    @SerializedName("weee_tax_applied_amount")
    val weeeTaxAppliedAmount: Any
)
