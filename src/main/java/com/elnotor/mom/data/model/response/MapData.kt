/*
 * Holds a latitude and longitude as nullable strings mapped from JSON by Gson.
 */
package com.elnotor.mom.data.model.response

import com.google.gson.annotations.SerializedName

data class MapData (
    @SerializedName("latitude")
    val latitude: String?,
    @SerializedName("longitude")
    val longitude: String?)
