package com.elnotor.mom.data.model.request

import com.google.gson.annotations.SerializedName

/**
 * One chosen bundle option of an add-to-cart line (Magento bundle_options).
 */
data class BundleOptions(
    @SerializedName("option_id")
    val optionId: String,
    @SerializedName("option_qty")
    val qty: Int,
    @SerializedName("option_selections")
    val selections: List<String>
)
