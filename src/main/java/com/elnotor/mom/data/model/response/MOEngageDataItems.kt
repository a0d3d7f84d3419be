/*
 * Wraps a required list of MOEngageExtensionAttributes read from the JSON key items. It is
 * parcelled as a count followed by each item, and each item is written and read by that class's
 * own Parcelable code.
 */
package com.elnotor.mom.data.model.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class MOEngageDataItems(
    @SerializedName("items") val items: List<MOEngageExtensionAttributes>
) : Parcelable {
    // Implementing Parcelable interface

    constructor(parcel: Parcel) : this(
        // Read the item count, then each item
        List(parcel.readInt()) {
            MOEngageExtensionAttributes.CREATOR.createFromParcel(parcel)
        }
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // No null flag is written because items is non-null. The constructor reads this count
        // first, so an empty list writes 0 and reads back empty.
        parcel.writeInt(items.size)
        for (item in items) {
            item.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<MOEngageDataItems> {
        override fun createFromParcel(parcel: Parcel): MOEngageDataItems {
            return MOEngageDataItems(parcel)
        }

        override fun newArray(size: Int): Array<MOEngageDataItems?> {
            return arrayOfNulls(size)
        }
    }
}
