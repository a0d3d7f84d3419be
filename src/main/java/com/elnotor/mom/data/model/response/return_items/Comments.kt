/*
 * Gson maps one comment tied to an rma_entity_id, with its text, status, creation time, and flags
 * for customer notification, front visibility and admin.
 */
package com.elnotor.mom.data.model.response.return_items

import com.google.gson.annotations.SerializedName

data class Comments(
    @SerializedName("comment")
    val comment: String,
    @SerializedName("rma_entity_id")
    val rmaEntityId: Int,
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("entity_id")
    val entityId: Int,
    @SerializedName("customer_notified")
    val customerNotified: Boolean,
    @SerializedName("visible_on_front")
    val visibleOnFront: Boolean,
    @SerializedName("status")
    val status: String,
    @SerializedName("admin")
    val admin: Boolean
)
