/*
 * Wraps a single Entity so that it serializes nested under the entity key.
 */
package com.elnotor.mom.data.model.request

import com.google.gson.annotations.SerializedName

data class ProcessOrderRequest (
    @SerializedName("entity")
val entity: Entity
)
