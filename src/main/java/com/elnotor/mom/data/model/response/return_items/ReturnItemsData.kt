/*
 * Describes a return request parsed by Gson, pairing its identifiers, store, customer and request
 * date with its item, comment and optional tracking lists.
 */
package com.elnotor.mom.data.model.response.return_items

import com.google.gson.annotations.SerializedName

/**
 * Only status, tracks and extensionAttributes have defaults, so no no-argument constructor exists
 * and Gson builds the object without calling one; defaults then go unapplied, and a missing key
 * leaves even non-null fields such as items holding null at runtime.
 */
data class ReturnItemsData(
    @SerializedName("increment_id")
    val incrementId: String,
    @SerializedName("entity_id")
    val entityId: Int,
    @SerializedName("order_id")
    val orderId: Int,
    @SerializedName("order_increment_id")
    val orderIncrementId: String,
    @SerializedName("store_id")
    val storeId: Int,
    @SerializedName("customer_id")
    val customerId: Int,
    @SerializedName("date_requested")
    val dateRequested: String,
    @SerializedName("customer_custom_email")
    val customerCustomEmail: String,
    @SerializedName("items")
    val items: List<OrderDataItems>,
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("comments")
    val comments: List<Comments>,
    @SerializedName("tracks")
    val tracks : List<Tracks> ? = null,
    @SerializedName("extension_attributes")
    val extensionAttributes : ExtensionAttribute? = null
)
