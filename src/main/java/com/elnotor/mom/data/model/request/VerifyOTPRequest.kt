package com.elnotor.mom.data.model.request

import com.google.gson.annotations.SerializedName

/**
 * The order id and the code the customer typed, to confirm a cash-on-delivery order.
 */
data class VerifyOTPRequest(
    @SerializedName("entity_id")
    val entityId: String,
    @SerializedName("otp")
    val otp: String
)
