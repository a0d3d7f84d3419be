/*
 * Gson maps one labeled option and its values, with each value read as a ReturnItems.
 */
package com.elnotor.mom.data.model.response.return_items

import com.google.gson.annotations.SerializedName

data class ConfigurableProductOptionsDetail(
    @SerializedName("label")
    val label: String,
    @SerializedName("values")
    val values: List<ReturnItems>
)
