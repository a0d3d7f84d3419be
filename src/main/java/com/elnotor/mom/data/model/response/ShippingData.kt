/*
 * Gson maps the store, date and time strings and two boolean flags from the same-named JSON keys.
 */
package com.elnotor.mom.data.model.response

import com.google.gson.annotations.SerializedName

data class ShippingData(
    @SerializedName("store")
    val store: String,
    @SerializedName("date")
    val date: String,
    @SerializedName("time")
    val time: String,
    @SerializedName("data")
    val data: Boolean,
    @SerializedName("empty")
    val empty: Boolean
)
