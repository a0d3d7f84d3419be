package com.elnotor.mom.data.model.response

import com.google.gson.annotations.SerializedName

/**
 * One order of the customer (orders list and order details).
 */
data class MyOrders(
    @SerializedName("entity_id")
    val entityId: String?,
    @SerializedName("increment_id")
    val incrementId: String?,
    @SerializedName("created_at")
    val createdAt: String?,
    @SerializedName("status")
    val status: String?,
    @SerializedName("order_status")
    val orderStatus: String?,
    @SerializedName("base_currency_code")
    val baseCurrencyCode: String?,
    @SerializedName("grand_total")
    val grandTotal: Double?,
    @SerializedName("base_grand_total")
    val baseGrandTotal: Double?,
    @SerializedName("base_subtotal_incl_tax")
    val baseSubtotalInclTax: Double?,
    @SerializedName("base_discount_amount")
    val baseDiscountAmount: Double?,
    @SerializedName("base_shipping_incl_tax")
    val baseShippingInclTax: Double?,
    @SerializedName("billing_address")
    val billingAddress: BillingAddress?,
    @SerializedName("items")
    val items: List<ShippingAssignmentItems>?,
    @SerializedName("extension_attributes")
    val extensionAttributes: ItemExtensionAttributes?
)
