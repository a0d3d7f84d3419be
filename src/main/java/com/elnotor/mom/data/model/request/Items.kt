/*
 * Gson-mapped return line pairing an order item id with a requested quantity and integer codes for
 * condition, reason and resolution; every field is var and nullable.
 */
package com.elnotor.mom.data.model.request

import com.google.gson.annotations.SerializedName

data class Items(
    @SerializedName("order_item_id") var orderItemId: Int?,
    @SerializedName("qty_requested") var qtyRequested: Int?,
    @SerializedName("condition") var condition: Int?,
    @SerializedName("reason") var reason: Int?,
    @SerializedName("resolution") var resolution: Int?
)
