/*
 * Holds store, date and time strings that may each be null, and Gson leaves null fields out of its
 * output by default.
 */
package com.elnotor.mom.data.model.request

import com.google.gson.annotations.SerializedName

data class PickUpLocationRequest (
    @SerializedName("store")
    val store: String?,
    @SerializedName("date")
    val date: String?,
    @SerializedName("time")
    val time: String?
)
