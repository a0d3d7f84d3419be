/*
 * Holds a nullable option id and value; a JSON value 5 reads as 5.0.
 */
package com.elnotor.mom.data.model.response

import com.google.gson.annotations.SerializedName

data class ConfigurableItemOptionX(
    @SerializedName("option_id")
    val optionId: String?,
    @SerializedName("option_value")
    val optionValue: Double?
)
