/*
 * Parcelable buyer contact details: email, name and phone, all non-null strings.
 */
package com.elnotor.mom.ui.payment.tabby.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Buyer(val email: String, val name: String, val phone: String) : Parcelable
