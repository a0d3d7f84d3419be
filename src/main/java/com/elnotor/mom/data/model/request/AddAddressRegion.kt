/*
 * Gson body for an address region. All three fields are nullable, and Gson leaves null fields out
 * by default.
 */
package com.elnotor.mom.data.model.request

import com.google.gson.annotations.SerializedName

data class AddAddressRegion(
    @SerializedName("region")
    val region: String?,
    @SerializedName("region_code")
    val regionCode: String?,
    @SerializedName("region_id")
    val regionId: Int?
)
