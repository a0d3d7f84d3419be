/*
 * Nullable option id plus option value as Double, so a missing key yields null.
 */
package com.elnotor.mom.data.model.response

import com.google.gson.annotations.SerializedName

data class ConfigurableItemOptionXXX(
    @SerializedName("option_id")
    val optionId: String?,
    @SerializedName("option_value")
    val optionValue: Double?
)
