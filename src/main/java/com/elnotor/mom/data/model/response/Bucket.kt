/*
 * Pairs a name with its list of Value entries, mapped from JSON keys.
 */
package com.elnotor.mom.data.model.response

import com.google.gson.annotations.SerializedName

data class Bucket(
    @SerializedName("name") val name: String,
    @SerializedName("values") val values: List<Value>
)
