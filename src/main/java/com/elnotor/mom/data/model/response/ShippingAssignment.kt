/*
 * Pairs items with optional shipping; the body vars start empty and are left out of equals and
 * copy.
 */
package com.elnotor.mom.data.model.response

import com.google.gson.annotations.SerializedName

data class ShippingAssignment(
    @SerializedName("items")
    val items: List<ShippingAssignmentItems>,
    @SerializedName("shipping")
    val shipping: Shipping?
) {
    var status: String = ""
    var shippingDate: String = ""
    var trackNumber: String = ""

}
