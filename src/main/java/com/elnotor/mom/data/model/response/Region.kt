/*
 * A region of a country: display name, code and numeric id. Serializable so it can travel in a
 * Bundle.
 */
package com.elnotor.mom.data.model.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Region(
    @SerializedName("region")
    val region: String,
    @SerializedName("region_code")
    val regionCode: String,
    @SerializedName("region_id")
    val regionId: Int
) : Serializable
