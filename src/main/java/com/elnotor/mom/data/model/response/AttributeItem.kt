/*
 * Wraps a single attribute_id read from a JSON object.
 */
package com.elnotor.mom.data.model.response

import com.google.gson.annotations.SerializedName

data class AttributeItem(
    @SerializedName("attribute_id")
    val attributeId: Int
)
