/*
 * One option of an ordered item: label, value and swatch value, each possibly null.
 */
package com.elnotor.mom.data.model.response

import com.google.gson.annotations.SerializedName

data class OrderAdditionalOption(
    @SerializedName("label")
    val label: String?,
    @SerializedName("value")
    val value: String?,
    @SerializedName("swatch_value")
    val swatchValue: String?
)
