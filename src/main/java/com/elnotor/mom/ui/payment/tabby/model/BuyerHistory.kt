/*
 * Parcelable buyer history holding loyalty level and wishlist count as integers.
 */
package com.elnotor.mom.ui.payment.tabby.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BuyerHistory(val loyalty_level: Int, val wishlist_count: Int) : Parcelable
