package com.elnotor.mom.data.model.response

import com.google.gson.annotations.SerializedName

/**
 * One ordered line of an order or shipment.
 */
data class ShippingAssignmentItems(
    @SerializedName("sku")
    val sku: String,
    @SerializedName("name")
    val name: String?,
    @SerializedName("product_type")
    val productType: String?,
    @SerializedName("parent_item_id")
    val parentItemId: String?,
    @SerializedName("qty_ordered")
    val qtyOrdered: Double?,
    @SerializedName("base_row_total_incl_tax")
    val baseRowTotalInclTax: Double?,
    @SerializedName("extension_attributes")
    val extensionAttributes: ExtensionAttributesX?
)
