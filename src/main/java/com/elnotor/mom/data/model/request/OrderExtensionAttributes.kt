/*
 * Holds a list of agreement id strings, written as agreement_ids, and Parcelize generates the
 * Parcelable code so instances can go into an Intent or Bundle.
 */
package com.elnotor.mom.data.model.request

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class OrderExtensionAttributes (
    @SerializedName("agreement_ids")
    val agreementIds: List<String>
) : Parcelable
