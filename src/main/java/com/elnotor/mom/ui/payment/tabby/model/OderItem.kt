/*
 * Smaller Parcelable line item that holds only quantity, reference id, title and unit price as a
 * string.
 */
package com.elnotor.mom.ui.payment.tabby.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OderItem(
        val quantity: Int,
        val reference_id: String,
        val title: String,
        val unit_price: String
) : Parcelable
