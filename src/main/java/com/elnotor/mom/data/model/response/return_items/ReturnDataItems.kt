package com.elnotor.mom.data.model.response.return_items

import com.google.gson.annotations.SerializedName

/**
 * The ReturnDataItems data class represents a single item of a return request.
 */
data class ReturnDataItems(
    @field:SerializedName("entity_id")
    val entityId: Int,
    @field:SerializedName("rma_entity_id")
    val rmaEntityId: Int,
    @field:SerializedName("order_item_id")
    val orderItemId: Int,
    @field:SerializedName("qty_requested")
    val qtyRequested: Int? = 0,
    @field:SerializedName("qty_authorized")
    val qtyAuthorized: String,
    @field:SerializedName("qty_approved")
    val qtyApproved: String,
    @field:SerializedName("qty_returned")
    val qtyReturned: String,
    @field:SerializedName("reason")
    val reason: String,
    @field:SerializedName("condition")
    val condition: String,
    @field:SerializedName("resolution")
    val resolution: String,
    @field:SerializedName("status")
    val status: String,
    @field:SerializedName("extension_attributes")
    val extensionAttributes: ExtensionAttributeX
)
