/*
 * Models a cart totals response that Gson fills from JSON, mapping each snake_case key to a
 * property through @SerializedName. Amounts arrive in mixed forms: subtotals, tax and grand total
 * are Double, while shipping, discount and item quantity are String and must be parsed before any
 * arithmetic. Nested items, segments and extension attributes come from their own classes.
 */
package com.elnotor.mom.data.model.response

import com.google.gson.annotations.SerializedName

/**
 * Only couponCode is declared nullable, and only subtotalInclTax has a default ("0.0"), a String
 * like the shipping fields. weeeTaxAppliedAmount is typed Any, so Gson's generic reading decides
 * its runtime type: a JSON number becomes Double, an array becomes a List, and an object becomes a
 * Map.
 */
data class CartTotalResponse(
    @SerializedName("base_currency_code")
    val baseCurrencyCode: String,
    @SerializedName("base_discount_amount")
    val baseDiscountAmount: Double,
    @SerializedName("base_grand_total")
    val baseGrandTotal: String,
    @SerializedName("coupon_code")
    val couponCode: String?,
    @SerializedName("base_shipping_amount")
    val baseShippingAmount: String,
    @SerializedName("base_shipping_discount_amount")
    val baseShippingDiscountAmount: String,
    @SerializedName("base_shipping_incl_tax")
    val baseShippingInclTax: String,
    @SerializedName("base_shipping_tax_amount")
    val baseShippingTaxAmount: String,
    @SerializedName("base_subtotal")
    val baseSubtotal: Double,
    @SerializedName("base_subtotal_with_discount")
    val baseSubtotalWithDiscount: Double,
    @SerializedName("base_tax_amount")
    val baseTaxAmount: Double,
    @SerializedName("discount_amount")
    val discountAmount: String,
    @SerializedName("extension_attributes")
    val extensionAttributes: ExtensionAttributes,
    @SerializedName("grand_total")
    val grandTotal: Double,
    @SerializedName("items")
    val items: List<CartTotalItem>,
    @SerializedName("items_qty")
    val itemsQty: String,
    @SerializedName("quote_currency_code")
    val quoteCurrencyCode: String,
    @SerializedName("shipping_amount")
    val shippingAmount: String,
    @SerializedName("shipping_discount_amount")
    val shippingDiscountAmount: String,
    @SerializedName("shipping_incl_tax")
    val shippingInclTax: String,
    @SerializedName("shipping_tax_amount")
    val shippingTaxAmount: String,
    @SerializedName("subtotal")
    val subtotal: Double,
    @SerializedName("subtotal_incl_tax")
    val subtotalInclTax: String="0.0",
    @SerializedName("subtotal_with_discount")
    val subtotalWithDiscount: Double,
    @SerializedName("tax_amount")
    val taxAmount: Double,
    @SerializedName("total_segments")
    val totalSegments: List<TotalSegment>,
    @SerializedName("weee_tax_applied_amount")
    val weeeTaxAppliedAmount: Any
)
