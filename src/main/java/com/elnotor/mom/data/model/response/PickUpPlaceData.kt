/*
 * Holds one pick-up place parsed by Gson: address parts, source code, a string warehouse flag and
 * optional map data.
 */
package com.elnotor.mom.data.model.response

import com.google.gson.annotations.SerializedName

data class PickUpPlaceData(
    @SerializedName("name") val name: String?,
    @SerializedName("street") val street: String?,
    @SerializedName("city") val city: String?,
    @SerializedName("zipcode") val zipcode: String?,
    @SerializedName("country") val country: String?,
    @SerializedName("source_code") val sourceCode: String?,
    @SerializedName("is_warehouse") val isWarehouse: String?,
    @SerializedName("map") val map: MapData?
) {
    /**
     * These flags sit outside the constructor, so equals, hashCode, toString and copy ignore them;
     * both start false.
     */
    var showStoreHeader: Boolean = false
    var showWarehouseHeader: Boolean = false
}
