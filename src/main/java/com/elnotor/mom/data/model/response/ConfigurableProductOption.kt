/*
 * One option of a configurable product, its attribute id and label; Serializable so it can travel
 * in a Bundle.
 */
package com.elnotor.mom.data.model.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ConfigurableProductOption(
    @SerializedName("attribute_id")
    val attributeId: String,
    @SerializedName("label")
    val label: String
) : Serializable
