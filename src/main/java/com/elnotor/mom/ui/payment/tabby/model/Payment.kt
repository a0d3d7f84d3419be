/*
 * The payment part of PaymentParams: amount, currency, buyer, shipping address, the current order
 * and the buyer's past orders. It is Parcelable so the whole body can pass as one navigation
 * argument.
 */
package com.elnotor.mom.ui.payment.tabby.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Payment(
    val amount: String,
    val buyer: Buyer,
    @SerializedName("buyer_history")
    val buyerHistory: BuyerHistory,
    val currency: String,
    val description: String,
    val order: Order,
    @SerializedName("order_history")
    val orderHistory: List<OrderHistory>,
    @SerializedName("shipping_address")
    val shippingAddress: PaymentShippingAddress
) : Parcelable
