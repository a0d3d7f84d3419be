/*
 * Holds a warehouse pickup reply read by Gson: pickup places, plus pickup times as string-keyed
 * maps of PickUpTime.
 */
package com.elnotor.mom.data.model.response

import com.google.gson.annotations.SerializedName

data class WarehousePickUpLocationResponse(
    @SerializedName("pickup_place")
    val pickupPlace: List<PickUpPlaceData>,
    @SerializedName("pickup_time")
    val pickupTime: List<Map<String, PickUpTime>>
)
