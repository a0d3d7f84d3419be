/*
 * One search condition: a field name, a value and a condition type, all as strings.
 */
package com.elnotor.mom.data.model.response

import com.google.gson.annotations.SerializedName

data class Filter(
    @SerializedName("condition_type")
    val conditionType: String,
    @SerializedName("field")
    val field: String,
    @SerializedName("value")
    val value: String
)
