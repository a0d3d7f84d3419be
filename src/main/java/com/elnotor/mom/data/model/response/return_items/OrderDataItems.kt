/*
 * Holds one line of a return request as Gson reads it from JSON, with each property bound to the
 * snake_case key in its @SerializedName.
 */
package com.elnotor.mom.data.model.response.return_items

import com.google.gson.annotations.SerializedName

/**
 * Quantity types differ: qty_requested is read as an Int, while the authorized, approved and
 * returned counts stay Strings, so convert them before any arithmetic or comparison.
 */
data class OrderDataItems(
		@SerializedName("entity_id") val entityId: Int,
		@SerializedName("rma_entity_id") val rmaEntityId: Int,
		@SerializedName("order_item_id") val orderItemId: Int,
		@SerializedName("qty_requested") val qtyRequested: Int,
		@SerializedName("qty_authorized") val qtyAuthorized: String,
		@SerializedName("qty_approved") val qtyApproved: String,
		@SerializedName("qty_returned") val qtyReturned: String,
		@SerializedName("reason") val reason: String,
		@SerializedName("condition") val condition: String,
		@SerializedName("resolution") val resolution: String,
		@SerializedName("status") val status: String,
		@SerializedName("extension_attributes") val extensionAttributes: ExtensionAttribute
)
