/*
 * Gson maps a JSON object of shipping amounts onto twelve nullable Double fields, each named in
 * snake case in the JSON and in camel case here.
 */
package com.elnotor.mom.data.model.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Because every parameter has a null default, Kotlin also emits a no-argument constructor, so a
 * key missing from the JSON leaves its field null rather than 0.0; implementing Serializable lets
 * an instance pass through Java object serialization.
 */
data class ShippingTotal(
    @SerializedName("base_shipping_amount")
    val baseShippingAmount: Double? = null,

    @SerializedName("base_shipping_canceled")
    val baseShippingCanceled: Double? = null,

    @SerializedName("base_shipping_discount_amount")
    val baseShippingDiscountAmount: Double? = null,

    @SerializedName("base_shipping_discount_tax_compensation_amnt")
    val baseShippingDiscountTaxCompensationAmnt: Double? = null,

    @SerializedName("base_shipping_incl_tax")
    val baseShippingInclTax: Double? = null,

    @SerializedName("base_shipping_tax_amount")
    val baseShippingTaxAmount: Double? = null,

    @SerializedName("shipping_amount")
    val shippingAmount: Double? = null,

    @SerializedName("shipping_canceled")
    val shippingCanceled: Double? = null,

    @SerializedName("shipping_discount_amount")
    val shippingDiscountAmount: Double? = null,

    @SerializedName("shipping_discount_tax_compensation_amount")
    val shippingDiscountTaxCompensationAmount: Double? = null,

    @SerializedName("shipping_incl_tax")
    val shippingInclTax: Double? = null,

    @SerializedName("shipping_tax_amount")
    val shippingTaxAmount: Double? = null
) : Serializable
