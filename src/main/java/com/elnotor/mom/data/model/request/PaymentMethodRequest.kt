/*
 * Pairs a payment method name with nested OrderExtensionAttributes under extension_attributes, and
 * Parcelize can handle that field because the nested type is Parcelable too.
 */
package com.elnotor.mom.data.model.request

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class PaymentMethodRequest(
    @SerializedName("method")
    val method: String,
    @SerializedName("extension_attributes")
    val extensionAttributes: OrderExtensionAttributes
) : Parcelable
