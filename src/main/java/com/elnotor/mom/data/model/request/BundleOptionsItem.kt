/*
 * One bundle option of a line: its id, display name and quantity.
 */
package com.elnotor.mom.data.model.request

import com.google.gson.annotations.SerializedName

data class BundleOptionsItem(
    @SerializedName("option_id")
    val optionId: String,
    @SerializedName("option_name")
    val optionName: String,
    @SerializedName("qty")
    val qty: Int
)
