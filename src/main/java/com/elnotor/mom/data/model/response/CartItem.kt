/*
 * Describes one cart line as Gson reads it from JSON keys in snake case. It keeps the item and
 * quote ids, name, price, type, quantity, SKU and extension attributes, and implements
 * Serializable for Java serialization.
 */
package com.elnotor.mom.data.model.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CartItem(
    @SerializedName("item_id")
    val itemId: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("price")
    val price: Double,
    @SerializedName("product_type")
    val productType: String,
    @SerializedName("qty")
    val qty: Int,
    @SerializedName("quote_id")
    val quoteId: String,
    @SerializedName("sku")
    val sku: String,
    @SerializedName("extension_attributes")
    val extensionAttributes: ExtensionAttributes
) : Serializable
