/*
 * Models one return's detail record as Gson reads it: return, order, store and customer IDs,
 * request date and email, nullable item, comment and track lists, and a required
 * ExtensionAttributeX.
 */
package com.elnotor.mom.data.model.response.return_items

import com.google.gson.annotations.SerializedName

/**
 * Only items, status, comments and tracks default to null, so every other field must be passed
 * when building this in Kotlin.
 */
data class GetReturnDetailsResponse(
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
    val items: List<ReturnDataItems>? = null,
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("comments")
    val comments: List<ReturnComments>? = null,
    @SerializedName("tracks")
    val tracks: List<Trackss>? = null,
    @SerializedName("extension_attributes")
    val extensionAttributes: ExtensionAttributeX
)
