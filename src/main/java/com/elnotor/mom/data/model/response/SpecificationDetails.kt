/*
 * Gson maps a JSON object with label, value and code strings onto this class.
 */
package com.elnotor.mom.data.model.response

import com.google.gson.annotations.SerializedName

data class SpecificationDetails(
    @SerializedName("label")
    val label: String,
    @SerializedName("value")
    val value: String,
    @SerializedName("code")
    val code: String
)
