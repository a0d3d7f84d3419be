/*
 * Holds an order's shipping address, method and total; because it is Serializable, Address and
 * ShippingTotal must be serializable too.
 */
package com.elnotor.mom.data.model.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Shipping(
    @SerializedName("address")
    val address: Address,
    @SerializedName("method")
    val method: String,
    @SerializedName("total")
    val shippingTotal: ShippingTotal
): Serializable
