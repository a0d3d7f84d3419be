/*
 * Same shape as ConfigurableItemOptionX: nullable option id, and option value parsed as Double.
 */
package com.elnotor.mom.data.model.response

import com.google.gson.annotations.SerializedName

data class ConfigurableItemOptionXX(
    @SerializedName("option_id")
    val optionId: String?,
    @SerializedName("option_value")
    val optionValue: Double?
)
