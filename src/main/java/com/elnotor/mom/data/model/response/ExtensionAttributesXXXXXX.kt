/*
 * Gson-mapped delivery quantities and shipping type; each field stays null when its snake_case
 * JSON key is absent.
 */
package com.elnotor.mom.data.model.response

import com.google.gson.annotations.SerializedName

data class ExtensionAttributesXXXXXX(
    @SerializedName("qty_delivered")
    val qtyDelivered: Double?,
    @SerializedName("qty_out_for_delivery")
    val qtyOutForDelivery: Double?,
    @SerializedName("vendor_shipping_type")
    val vendorShippingType: String?
)
