/*
 * One attribute_code and text value pair sent in a request body.
 */
package com.elnotor.mom.data.model.request

import com.google.gson.annotations.SerializedName

data class CustomAttribute(
    @SerializedName("attribute_code")
    val attributeCode: String,
    @SerializedName("value")
    val value: String
)
