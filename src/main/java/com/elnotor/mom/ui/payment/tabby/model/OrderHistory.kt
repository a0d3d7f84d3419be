/*
 * One past order inside Payment.orderHistory. It is parcelable so it can travel in the navigation
 * argument, and Gson maps it to snake_case keys; amount, timestamp and status are plain strings.
 */
package com.elnotor.mom.ui.payment.tabby.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class OrderHistory(
    val amount: String,
    val buyer: Buyer,
    val items: List<Item>,
    @SerializedName("payment_method")
    val paymentMethod: String,
    @SerializedName("purchased_at")
    val purchasedAt: String,
    @SerializedName("shipping_address")
    val shippingAddress: PaymentShippingAddress,
    val status: String
) : Parcelable
