/*
 * Carries a product label's text and name as Gson reads them from JSON.
 */
package com.elnotor.mom.data.model.response

import com.google.gson.annotations.SerializedName

data class ProductLabelData(
    @SerializedName("label_text")
    val labelText: String,
    @SerializedName("labelname")
    val labelname: String
)
