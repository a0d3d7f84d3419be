/*
 * Holds one product's name, sku, optional actual price and optional list of MOEngageData. It is
 * parcelled in the order list presence flag, list size and entries, then price, sku and name. The
 * constructor reads the same order and hands each list entry to MOEngageData's CREATOR, which in
 * turn reads that entry's nested categories.
 */
package com.elnotor.mom.data.model.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class MOEngageExtensionAttributes(
    @SerializedName("mo_engage")
    var moEngage: List<MOEngageData>?,
    @SerializedName("actual_price")
    val actualPrice: String?,
    val sku: String,
    val name: String
) : Parcelable { // Implement Parcelable

    /**
     * sku and name are read with non-null assertions, which match writeToParcel writing them from
     * non-null properties.
     */
    constructor(parcel: Parcel) : this(
        // A 0 flag marks a null list; otherwise the size follows, then each entry
        if (parcel.readInt() == 0) null else List(parcel.readInt()) {
            MOEngageData.CREATOR.createFromParcel(parcel)
        },
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // moEngage is a var, so this local copy allows a smart cast and keeps one snapshot for
        // both the null check and the loop.
        val moEngage = moEngage
        if (moEngage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(moEngage.size)
            for (data in moEngage) {
                data.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(actualPrice)
        parcel.writeString(sku)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MOEngageExtensionAttributes> {
        override fun createFromParcel(parcel: Parcel): MOEngageExtensionAttributes {
            return MOEngageExtensionAttributes(parcel)
        }

        override fun newArray(size: Int): Array<MOEngageExtensionAttributes?> {
            return arrayOfNulls(size)
        }
    }
}
