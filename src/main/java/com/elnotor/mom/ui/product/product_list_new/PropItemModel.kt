/*
 * Holds one filter value with its count, selection state, sort order, title, optional price bounds
 * and swatch, and makes it Parcelable. writeToParcel and the Parcel constructor share one fixed
 * field order. Booleans are stored as 1 or 0, and each nullable Int is preceded by a presence
 * flag.
 */
package com.elnotor.mom.ui.product.product_list_new

import android.os.Parcel
import android.os.Parcelable

data class PropItemModel(
    val count: Int = 0,
    val id: Int,
    var isSelected: Boolean = false,
    val sort: Int = 0,
    val title: String,
    val maxPrice: Int? = null,
    val minPrice: Int? = null,
    val isSort: Boolean = false,
    var swatchValue: String? = null
) : Parcelable {
    /**
     * Each argument reads one value in writeToParcel's order; title uses !!, so a null title read
     * from the parcel throws, while swatchValue may come back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(count)
        parcel.writeInt(id)
        parcel.writeInt(if (isSelected) 1 else 0)
        parcel.writeInt(sort)
        parcel.writeString(title)
        // Null is written as a single 0; a value such as 500 is written as 1 and then 500, so the
        // reader knows whether a second Int follows.
        if (maxPrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(maxPrice)
        }
        if (minPrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(minPrice)
        }
        parcel.writeInt(if (this.isSort) 1 else 0)
        parcel.writeString(swatchValue)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PropItemModel> {
        override fun createFromParcel(parcel: Parcel): PropItemModel {
            return PropItemModel(parcel)
        }

        override fun newArray(size: Int): Array<PropItemModel?> {
            return arrayOfNulls(size)
        }
    }
}
