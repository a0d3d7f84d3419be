/*
 * Gson maps per-item extension attributes: ship-from, shipping addresses, status label, optional
 * item details and optional additional order options.
 */
package com.elnotor.mom.data.model.response.return_items

import com.google.gson.annotations.SerializedName
import com.elnotor.mom.data.model.response.OrderAdditionalOption

data class ExtensionAttribute(
    @SerializedName("ship_from")
    val shipFrom: String,
    @SerializedName("shipping_address")
    val shippingAddress: List<ShippingAddress>,
    @SerializedName("status_label")
    val statusLabel: String,
    @SerializedName("item_name")
    val itemName: String? = null,
    @SerializedName("qty")
    val qty: Int? = 0,
    @SerializedName("sku")
    val sku: String? = null,
    @SerializedName("image")
    val image: String? = null,
    @SerializedName("condition")
    val condition: String? = null,
    @SerializedName("order_additional_options")
    val orderAdditionalOptions: List<OrderAdditionalOption>?
)
