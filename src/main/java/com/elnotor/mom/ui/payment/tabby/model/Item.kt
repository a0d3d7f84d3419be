/*
 * Parcelable order line: title, reference id, unit price as a string, and integer counts for
 * ordered, shipped, captured and refunded.
 */
package com.elnotor.mom.ui.payment.tabby.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Item(
        val captured: Int,
        val ordered: Int,
        val quantity: Int,
        val reference_id: String,
        val refunded: Int,
        val shipped: Int,
        val title: String,
        val unit_price: String
) : Parcelable
