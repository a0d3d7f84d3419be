/*
 * Holds an item's extension attributes as Gson reads them from a JSON response, with each property
 * bound to its snake_case key through SerializedName.
 */
package com.elnotor.mom.data.model.response

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable except returnAvailable, so an absent key leaves the others null; Gson
 * has no no-argument constructor to call here, so a missing return_available arrives as false
 * instead of failing. The gw price fields are Strings while the other amounts are Doubles, so sums
 * need parsing first, and giftCards elements carry no declared type.
 */
data class ItemExtensionAttributes(
    @SerializedName("applied_taxes")
    val appliedTaxes: List<AppliedTaxe>?,
    @SerializedName("base_cash_on_delivery_fee")
    val baseCashOnDeliveryFee: Double?,
    @SerializedName("base_gift_cards_amount")
    val baseGiftCardsAmount: Double?,
    @SerializedName("cash_on_delivery_fee")
    val cashOnDeliveryFee: Double?,
    @SerializedName("converting_from_quote")
    val convertingFromQuote: Boolean?,
    @SerializedName("gift_cards")
    val giftCards: List<Any?>?,
    @SerializedName("gift_cards_amount")
    val giftCardsAmount: Double?,
    @SerializedName("gw_base_price")
    val gwBasePrice: String?,
    @SerializedName("gw_card_base_price")
    val gwCardBasePrice: String?,
    @SerializedName("gw_card_price")
    val gwCardPrice: String?,
    @SerializedName("gw_items_base_price")
    val gwItemsBasePrice: String?,
    @SerializedName("gw_items_price")
    val gwItemsPrice: String?,
    @SerializedName("gw_price")
    val gwPrice: String?,
    @SerializedName("item_applied_taxes")
    val itemAppliedTaxes: List<ItemAppliedTaxe>?,
    @SerializedName("payment_additional_info")
    val paymentAdditionalInfo: List<PaymentAdditionalInfo>?,
    @SerializedName("shipping_assignments")
    val shippingAssignments: List<ShippingAssignment?>?,
    @SerializedName("order_status")
    val orderStatus: String?,
    @SerializedName("shipping_details")
    val shippingDetails: List<ShippingDetails>?,
    @SerializedName("delivered_details")
    val deliveredDetails: List<ShippingDetails?>?,
    @SerializedName("applied_store_credit")
    val appliedStoreCredit: String?,
    @SerializedName("country_code")
    val countryCode: String?,
    @SerializedName("return_available")
    val returnAvailable: Boolean,
    @SerializedName("cancel_available")
    val cancelAvailable: Boolean?
)
