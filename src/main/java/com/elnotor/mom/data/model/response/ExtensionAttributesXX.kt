/*
 * Holds three nullable delivery fields that Gson maps from snake_case keys. Keys missing from the
 * JSON leave them null.
 */
package com.elnotor.mom.data.model.response

import com.google.gson.annotations.SerializedName

data class ExtensionAttributesXX(
    @SerializedName("qty_delivered")
    val qtyDelivered: Double?,
    @SerializedName("qty_out_for_delivery")
    val qtyOutForDelivery: Double?,
    @SerializedName("vendor_shipping_type")
    val vendorShippingType: String?
)
