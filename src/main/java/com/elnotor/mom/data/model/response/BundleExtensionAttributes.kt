/*
 * Carries a single name string from JSON and makes it Parcelable, writing and reading just that
 * one string so it can be embedded inside a parent's parcel.
 */
package com.elnotor.mom.data.model.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class BundleExtensionAttributes(
    @SerializedName("name") val name: String
) : Parcelable {
    /**
     * Reads back the one string that writeToParcel wrote; the !! throws if it was null.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BundleExtensionAttributes> {
        override fun createFromParcel(parcel: Parcel): BundleExtensionAttributes {
            return BundleExtensionAttributes(parcel)
        }

        override fun newArray(size: Int): Array<BundleExtensionAttributes?> {
            return arrayOfNulls(size)
        }
    }
}
