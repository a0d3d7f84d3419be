/*
 * Pairs an option id with its chosen value, both strings, under snake_case keys.
 */
package com.elnotor.mom.data.model.request

import com.google.gson.annotations.SerializedName

data class ConfigurableItemOption(
    @SerializedName("option_id")
    val optionId: String,
    @SerializedName("option_value")
    val optionValue: String
)
