/*
 * Holds a label and value pair and carries it across Android Parcels. writeToParcel writes both
 * strings in order, and the constructor that CREATOR calls reads them back in that same order.
 */
package com.elnotor.mom.data.model.response

import android.os.Parcel
import android.os.Parcelable

data class MOEngageCategoryData(
    val label: String?,
    val value: String?
) : Parcelable { // Implement Parcelable

    /**
     * Reads must follow writeToParcel's order, label then value, and either may come back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(label)
        parcel.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MOEngageCategoryData> {
        override fun createFromParcel(parcel: Parcel): MOEngageCategoryData {
            return MOEngageCategoryData(parcel)
        }

        override fun newArray(size: Int): Array<MOEngageCategoryData?> {
            return arrayOfNulls(size)
        }
    }
}
