/*
 * Models one cart line read from JSON by Gson, with price as Double.
 */
package com.elnotor.mom.data.model.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Implementing Serializable allows Java serialization; with no serialVersionUID declared, the
 * default one depends on the class shape.
 */
data class Item(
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
    val sku: String
): Serializable
