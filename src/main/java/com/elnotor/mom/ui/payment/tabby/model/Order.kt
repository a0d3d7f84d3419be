/*
 * The order part of the Tabby payment body, mapped by Gson to snake_case keys. Amounts are
 * strings, and referenceId later names the order on the confirmation screen.
 */
package com.elnotor.mom.ui.payment.tabby.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Order(
    val items: List<OderItem>,
    @SerializedName("reference_id")
    val referenceId: String,
    @SerializedName("shipping_amount")
    val shippingAmount: String,
    @SerializedName("tax_amount")
    val taxAmount: String
) : Parcelable
