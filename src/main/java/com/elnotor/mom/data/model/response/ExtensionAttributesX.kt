/*
 * Holds optional per-item extension data that Gson reads from snake_case keys. Every field is
 * nullable, so keys missing from the JSON stay null.
 */
package com.elnotor.mom.data.model.response

import com.google.gson.annotations.SerializedName

/**
 * Only bundleProductOptions is declared var, so it can be replaced after parsing. The other fields
 * are read-only.
 */
data class ExtensionAttributesX(
    @SerializedName("qty_delivered")
    val qtyDelivered: Double?,
    @SerializedName("qty_out_for_delivery")
    val qtyOutForDelivery: Double?,
    @SerializedName("vendor_shipping_type")
    val vendorShippingType: String?,
    @SerializedName("image")
    val image: String?,
    @SerializedName("order_additional_options")
    val orderAdditionalOptions: List<OrderAdditionalOption>?,
    @SerializedName("bundle_product_options")
    var bundleProductOptions: List<BundleProductOptions>?
)
