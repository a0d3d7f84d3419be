package com.elnotor.mom.data.model.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A placed order as the payment step and the analytics see it; Serializable for navigation arguments.
 */
data class OrderResponse(
    @SerializedName("entity_id")
    val entityId: String?,
    @SerializedName("increment_id")
    val incrementId: String?,
    @SerializedName("total")
    val total: Double?,
    @SerializedName("subtotal")
    val subtotal: Double?,
    @SerializedName("discount")
    val discount: Double?,
    @SerializedName("shipping_fees")
    val shippingFees: Double?,
    @SerializedName("cod_fees")
    val codFees: Double?,
    @SerializedName("store_credit")
    val storeCredit: Double?,
    @SerializedName("coupon_code")
    val couponCode: String?,
    @SerializedName("rule_name")
    val ruleName: String?,
    @SerializedName("payment_method")
    val paymentMethod: String?,
    @SerializedName("order_qty")
    val orderQty: Int?,
    @SerializedName("order_product_qty")
    val orderProductQty: Int?,
    @SerializedName("created_at")
    val createdAt: String?
) : Serializable
