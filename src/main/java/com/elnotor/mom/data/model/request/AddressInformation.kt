/*
 * Carries the billing and shipping addresses and the chosen carrier and method codes, serialised
 * under Magento's snake_case keys.
 */
package com.elnotor.mom.data.model.request

import com.google.gson.annotations.SerializedName

data class AddressInformation(
    @SerializedName("billing_address")
    val billingAddress: ShippingAddress,
    @SerializedName("shipping_address")
    val shippingAddress: ShippingAddress,
    @SerializedName("shipping_carrier_code")
    val shippingCarrierCode: String,
    @SerializedName("shipping_method_code")
    val shippingMethodCode: String
)
