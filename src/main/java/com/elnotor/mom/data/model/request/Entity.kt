/*
 * An order by entity_id with optional state and status; Gson by default leaves the null extension
 * attributes out of the JSON.
 */
package com.elnotor.mom.data.model.request

import com.google.gson.annotations.SerializedName

data class Entity(
    @SerializedName("entity_id")
    val entityId: String,
    @SerializedName("state")
    val state: String?,
    @SerializedName("status")
    val status: String?,
    @SerializedName("extension_attributes")
    val extensionAttributes: EntityExtensionAttributes? = null
)
