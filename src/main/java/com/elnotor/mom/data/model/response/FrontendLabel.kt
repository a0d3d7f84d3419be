/*
 * Pairs a display label string with the integer store_id it belongs to.
 */
package com.elnotor.mom.data.model.response

import com.google.gson.annotations.SerializedName

data class FrontendLabel(
    @SerializedName("label")
    val label: String,
    @SerializedName("store_id")
    val storeId: Int
)
