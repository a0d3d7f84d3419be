/*
 * Gson model with the same JSON keys as ProductVariant, except that value_index is parsed as an
 * Int.
 */
package com.elnotor.mom.data.model.response

import com.google.gson.annotations.SerializedName

data class ProductVariants(
    @SerializedName("attribute_code")
    val attributeCode: String,
    @SerializedName("id")
    val id: String,
    @SerializedName("swatch_value")
    val swatchValue: String,
    @SerializedName("value")
    val value: String,
    @SerializedName("value_index")
    val valueIndex: Int
)
