/*
 * Holds extra fields for a return, which Gson maps from snake_case JSON keys through each
 * @SerializedName, and which is used as the extension_attributes of GetReturnDetailsResponse.
 */
package com.elnotor.mom.data.model.response.return_items

import com.google.gson.annotations.SerializedName
import com.elnotor.mom.data.model.response.OrderAdditionalOption

/**
 * statusLabel and orderAdditionalOptions have no default, so Kotlin callers must pass them, while
 * the other fields fall back to null or 0 when omitted.
 */
data class ExtensionAttributeX(
    @SerializedName("shipping_address")
    val shippingAddress: List<ShippingAddressX>? = null,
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
    @SerializedName("product_variants")
    val productVariants: List<ProductVariants>? = null,
    @SerializedName("order_additional_options")
    val orderAdditionalOptions: List<OrderAdditionalOption>?,
    @SerializedName("total_quantity_ordered")
    val totalQuantityOrdered: Int? = 0
)
