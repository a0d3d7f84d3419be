/*
 * Holds a totals payload parsed by Gson, with each property bound to a snake_case JSON key through
 * @SerializedName. Line items and total segments nest as lists of BillItems and TotalSegment, and
 * nothing here computes or checks amounts.
 */
package com.elnotor.mom.data.model.response

import com.google.gson.annotations.SerializedName

/**
 * baseGrandTotal, the subtotal fields, itemsQty and the shipping-incl-tax fields are typed String,
 * while grandTotal, discounts and tax amounts are Double, so the String ones must be parsed before
 * arithmetic. With no no-arg constructor, Gson sets fields without Kotlin's null checks, so a
 * missing key can leave a non-null property null. weeeTaxAppliedAmount, typed Any, takes whatever
 * JSON shape arrives.
 */
data class Totals(
    @SerializedName("base_currency_code")
    val baseCurrencyCode: String,
    @SerializedName("base_discount_amount")
    val baseDiscountAmount: Double,
    @SerializedName("base_grand_total")
    val baseGrandTotal: String,
    @SerializedName("base_shipping_amount")
    val baseShippingAmount: Double,
    @SerializedName("base_shipping_discount_amount")
    val baseShippingDiscountAmount: Double,
    @SerializedName("base_shipping_incl_tax")
    val baseShippingInclTax: String,
    @SerializedName("base_shipping_tax_amount")
    val baseShippingTaxAmount: Double,
    @SerializedName("base_subtotal")
    val baseSubtotal: String,
    @SerializedName("base_subtotal_with_discount")
    val baseSubtotalWithDiscount: String,
    @SerializedName("base_tax_amount")
    val baseTaxAmount: Double,
    @SerializedName("discount_amount")
    val discountAmount: Double,
    @SerializedName("grand_total")
    val grandTotal: Double,
    @SerializedName("items")
    val items: List<BillItems>,
    @SerializedName("items_qty")
    val itemsQty: String,
    @SerializedName("quote_currency_code")
    val quoteCurrencyCode: String,
    @SerializedName("shipping_amount")
    val shippingAmount: Double,
    @SerializedName("shipping_discount_amount")
    val shippingDiscountAmount: Double,
    @SerializedName("shipping_incl_tax")
    val shippingInclTax: String,
    @SerializedName("shipping_tax_amount")
    val shippingTaxAmount: Double,
    @SerializedName("subtotal")
    val subtotal: String,
    @SerializedName("subtotal_incl_tax")
    val subtotalInclTax: String,
    @SerializedName("subtotal_with_discount")
    val subtotalWithDiscount: String,
    @SerializedName("tax_amount")
    val taxAmount: Double,
    @SerializedName("total_segments")
    val totalSegments: List<TotalSegment>,
    @SerializedName("weee_tax_applied_amount")
    val weeeTaxAppliedAmount: Any,

    )
