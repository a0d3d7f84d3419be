/*
 * Gson model for one variant entry, mapping snake_case JSON keys to camelCase properties, all
 * declared as non-null strings.
 */
package com.elnotor.mom.data.model.response

import com.google.gson.annotations.SerializedName

data class ProductVariant(
    @SerializedName("attribute_code")
    val attributeCode: String,
    @SerializedName("id")
    val id: String,
    @SerializedName("swatch_value")
    val swatchValue: String,
    @SerializedName("value")
    val value: String,
    @SerializedName("value_index")
    val valueIndex: String
)
