/*
 * Holds one tracking entry for a return, read by Gson from snake_case JSON keys; every field is
 * nullable, so missing keys arrive as null.
 */
package com.elnotor.mom.data.model.response.return_items

import com.google.gson.annotations.SerializedName

data class Trackss(
    @SerializedName("entity_id")
    val entityId: Int?,
    @SerializedName("rma_entity_id")
    val rmaEntityId: Int?,
    @SerializedName("track_number")
    val trackNumber: String?,
    @SerializedName("carrier_title")
    val carrierTitle: String?,
    @SerializedName("carrier_code")
    val carrierCode: String?
)
