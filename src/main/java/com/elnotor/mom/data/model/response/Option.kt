package com.elnotor.mom.data.model.response

import com.google.gson.annotations.SerializedName

/**
 * One value of a layered-navigation filter; a price filter gives min and max instead.
 */
data class Option(
    @SerializedName("label")
    val label: String?,
    @SerializedName("value")
    val value: String?,
    @SerializedName("swatch_value")
    val swatchValue: String?,
    @SerializedName("min")
    val min: String?,
    @SerializedName("max")
    val max: String?,
    @SerializedName("selected")
    val selected: Boolean?,
    @SerializedName("is_in_stock")
    val isInStock: Int? = 1
) {
    // Chosen in the filter screen, not part of the reply
    var isChecked = false
}
