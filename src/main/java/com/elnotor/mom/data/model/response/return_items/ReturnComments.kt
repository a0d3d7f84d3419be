package com.elnotor.mom.data.model.response.return_items

import com.google.gson.annotations.SerializedName

/**
 * The ReturnComments data class represents a comment attached to a return request.
 */
data class ReturnComments(
    @field:SerializedName("comment")
    val comment: String,
    @field:SerializedName("rma_entity_id")
    val rmaEntityId: Int,
    @field:SerializedName("created_at")
    val createdAt: String,
    @field:SerializedName("entity_id")
    val entityId: Int,
    @field:SerializedName("customer_notified")
    val customerNotified: Boolean,
    @field:SerializedName("visible_on_front")
    val visibleOnFront: Boolean,
    @field:SerializedName("status")
    val status: String,
    @field:SerializedName("admin")
    val admin: Boolean
)
