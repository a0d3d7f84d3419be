/*
 * Gson maps a reply's payment_methods array and totals object onto this class.
 */
package com.elnotor.mom.data.model.response

import com.google.gson.annotations.SerializedName

data class ShippingMethodResponse(

    @SerializedName("payment_methods")
    val paymentMethods: List<PaymentMethod>,

    @SerializedName("totals")
    val totals: Totals
)
