/*
 * Models one product choice inside a bundle option, mapped from JSON, and makes it Parcelable.
 * Fields are written and read in one fixed order with no names or markers. The nested extension
 * attributes go inline into the same parcel, so any change to one side needs the same change on
 * the other.
 */
package com.elnotor.mom.data.model.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class BundleProductOptionsProductLinks(
    @SerializedName("id") val id: String,
    @SerializedName("sku") val sku: String,
    @SerializedName("option_id") val optionId: Int,
    @SerializedName("qty") val qty: Int,
    @SerializedName("position") val position: Int,
    @SerializedName("is_default") val isDefault: Boolean,
    @SerializedName("price") val price: String,
    @SerializedName("can_change_quantity") val canChangeQuantity: Int,
    @SerializedName("extension_attributes") val extensionAttributes: BundleExtensionAttributes,
    @SerializedName("title") val title: String,
    var isSelected: Boolean = false
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readInt(),
        BundleExtensionAttributes.CREATOR.createFromParcel(parcel),
        parcel.readString()!!,
        parcel.readInt() != 0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(sku)
        parcel.writeInt(optionId)
        parcel.writeInt(qty)
        parcel.writeInt(position)
        // Written as 1 or 0 and read back with != 0.
        parcel.writeInt(if (isDefault) 1 else 0)
        parcel.writeString(price)
        parcel.writeInt(canChangeQuantity)
        // Writes the attributes' fields inline with no length prefix. The reader must call their
        // CREATOR at this exact point, between canChangeQuantity and title.
        extensionAttributes.writeToParcel(parcel, flags)
        parcel.writeString(title)
        // isSelected has no JSON key. It defaults to false, and its current value is kept across
        // parcels as 1 or 0.
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BundleProductOptionsProductLinks> {
        override fun createFromParcel(parcel: Parcel): BundleProductOptionsProductLinks {
            return BundleProductOptionsProductLinks(parcel)
        }

        override fun newArray(size: Int): Array<BundleProductOptionsProductLinks?> {
            return arrayOfNulls(size)
        }
    }
}
