/*
 * Holds an attribute code, label, value and an optional list of category entries. It is parcelled
 * as the attribute code, then a presence flag, the category count and each entry, then label and
 * value. Each nested category is written and read by MOEngageCategoryData's own writeToParcel and
 * CREATOR, so writer and reader must walk the same order.
 */
package com.elnotor.mom.data.model.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class MOEngageData(
    @SerializedName("attribute_code")
    val attributeCode: String?,
    val categories: List<MOEngageCategoryData>?,
    val label: String?,
    val value: String?
) : Parcelable { // Implement Parcelable

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        // A 0 flag marks a null list; otherwise the size follows, then each entry
        if (parcel.readInt() == 0) null else List(parcel.readInt()) {
            MOEngageCategoryData.CREATOR.createFromParcel(parcel)
        },
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(attributeCode)
        // The local copy lets the compiler smart-cast the nullable property for the loop.
        val categories = categories
        if (categories == null) {
            parcel.writeInt(0)
        } else {
            // Flag 1 tells the reader a size follows: two categories write 1, 2, then both
            // entries, while an empty list writes 1, 0.
            parcel.writeInt(1)
            parcel.writeInt(categories.size)
            for (category in categories) {
                category.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(label)
        parcel.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MOEngageData> {
        override fun createFromParcel(parcel: Parcel): MOEngageData {
            return MOEngageData(parcel)
        }

        override fun newArray(size: Int): Array<MOEngageData?> {
            return arrayOfNulls(size)
        }
    }
}
