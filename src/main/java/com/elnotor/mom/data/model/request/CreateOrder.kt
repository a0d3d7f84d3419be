/*
 * Order creation payload that Gson serializes and that @Parcelize makes Parcelable, so
 * ShippingAddress and PaymentMethodRequest must be Parcelable too.
 */
package com.elnotor.mom.data.model.request

import android.os.Build
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Defaults are evaluated at construction, so device_name joins Build.MANUFACTURER and Build.MODEL
 * with a space, giving "X Y" for manufacturer X and model Y.
 */
@Parcelize
data class CreateOrder(
    @SerializedName("billing_address")
    val billingAddress: ShippingAddress,
    @SerializedName("email")
    val email: String,
    @SerializedName("paymentMethod")
    val paymentMethodRequest: PaymentMethodRequest,
    @SerializedName("order_source")
    val orderSource: Int= 1,
    @SerializedName("device_name")
    val device_name: String = "${Build.MANUFACTURER} ${Build.MODEL}",
    @SerializedName("device_type")
    val device_type: String = "Android",
    @SerializedName("app_version")
    val app_version: String = "1.50.0(63)"
): Parcelable
