package com.elnotor.mom.data.model.response.return_items

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, since Gson fills fields by reflection and can leave any of them null.
 */
data class GetReturnItemsResponse(
		@SerializedName("increment_id") val incrementId: String?,
		@SerializedName("order_date") val orderDate: String?,
		@SerializedName("customer_name") val customerName: String?,
		@SerializedName("email") val email: String?,
		@SerializedName("shipping_address")
		val shippingAddress: List<ShippingAddressItem>?,
		@SerializedName("items")
		val items: List<ReturnItems>?,
		@SerializedName("bundle_product_options")
		val bundleProductOptions: List<Any?>?,
		@SerializedName("attribute_info")
		val attributeInfo: List<AttributeInfo>?
)
