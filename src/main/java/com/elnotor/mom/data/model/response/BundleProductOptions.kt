/*
 * Models one bundle option from JSON, with its list of product links, and flattens it into a
 * Parcel field by field. The parcel holds no field names, so writeToParcel and the private Parcel
 * constructor must keep the same order. Each link is written inline through its own writeToParcel
 * and read back through the links' CREATOR.
 */
package com.elnotor.mom.data.model.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class BundleProductOptions(
    @SerializedName("option_id") val optionId: Int,
    @SerializedName("title") val title: String,
    @SerializedName("required") val required: Boolean,
    @SerializedName("type") val type: String,
    @SerializedName("position") val position: Int,
    @SerializedName("sku") val sku: String,
    @SerializedName("product_links") val productLinks: List<BundleProductOptionsProductLinks>,
    var validationError: Boolean = true
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        mutableListOf<BundleProductOptionsProductLinks>().apply {
            // Read the count and then the objects
            val size = parcel.readInt()
            // The count written first bounds the loop, so a size of 2 reads exactly two link
            // records in place.
            for (i in 0 until size) {
                add(BundleProductOptionsProductLinks.CREATOR.createFromParcel(parcel))
            }
        },
        parcel.readInt() != 0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(optionId)
        parcel.writeString(title)
        // Booleans travel as 1 or 0, and the reader treats any nonzero int as true.
        parcel.writeInt(if (required) 1 else 0)
        parcel.writeString(type)
        parcel.writeInt(position)
        parcel.writeString(sku)
        // The size must come before the elements, because the reader needs it to know how many
        // link records follow.
        parcel.writeInt(productLinks.size)
        productLinks.forEach { it.writeToParcel(parcel, flags) }
        // validationError has no JSON key. It starts true when constructed, and its current value
        // is carried through parcels.
        parcel.writeInt(if (validationError) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BundleProductOptions> {
        override fun createFromParcel(parcel: Parcel): BundleProductOptions {
            return BundleProductOptions(parcel)
        }

        override fun newArray(size: Int): Array<BundleProductOptions?> {
            return arrayOfNulls(size)
        }
    }
}
