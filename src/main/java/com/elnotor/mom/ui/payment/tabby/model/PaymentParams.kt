package com.elnotor.mom.ui.payment.tabby.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Body of the Tabby checkout call; also handed to the Tabby screen as a navigation argument.
 */
@Parcelize
data class PaymentParams(
    val lang: String,
    @SerializedName("merchant_code")
    val merchantCode: String,
    val payment: Payment
) : Parcelable
