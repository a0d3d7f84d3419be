/*
 * Holds one shipment's status, id, date, tracking number and item list; every field is nullable,
 * so missing JSON keys leave it null, and ShippingItemDetail must also be Serializable.
 */
package com.elnotor.mom.data.model.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ShippingDetails(
    @SerializedName("shipment_status")
    val shipmentStatus: String?,
    @SerializedName("shipment_id")
    val shipmentId: String?,
    @SerializedName("shipping_date")
    val shippingDate: String?,
    @SerializedName("track_number")
    val trackNumber: String?,
    @SerializedName("item_detail")
    val itemDetail: List<ShippingItemDetail>?
): Serializable
