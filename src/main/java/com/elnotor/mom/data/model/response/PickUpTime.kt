/*
 * Gson parses pick-up dates into a string map and hours into nested string maps.
 */
package com.elnotor.mom.data.model.response

import com.google.gson.annotations.SerializedName

data class PickUpTime(
    @SerializedName("dates") val dates: Map<String, String>?,
    @SerializedName("hours") val hours: Map<String, Map<String, String>>?
)
