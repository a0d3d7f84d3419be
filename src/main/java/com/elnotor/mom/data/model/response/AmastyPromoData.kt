/*
 * Promo item parsed from JSON that can also travel between Android components as a Parcelable.
 * writeToParcel and CREATOR.createFromParcel must handle fields in the same order. selectedQty,
 * isSelected and isCheckboxClickDisabled are declared outside the constructor, so they are never
 * parcelled and come back with their defaults. They also play no part in equals, hashCode or
 * toString.
 */
package com.elnotor.mom.data.model.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AmastyPromoData(
    val sku: String?,
    val name: String?,
    val image: String?,
    @SerializedName("rule_id")
    val ruleId: Int?,
    @SerializedName("minimal_price")
    val minimalPrice: Double?,
    @SerializedName("type")
    val type: String?
) : Parcelable {

    var selectedQty: Int = 0
    var isSelected: Boolean = false
    var isCheckboxClickDisabled: Boolean = false

    /**
     * createFromParcel reads values back in exactly this order, so reordering either side shifts
     * every later value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sku)
        parcel.writeString(name)
        parcel.writeString(image)
        // Example: a ruleId of 7 writes 1 then 7, while a null ruleId writes only 0.
        if (ruleId == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(ruleId)
        }
        if (minimalPrice == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeDouble(minimalPrice)
        }
        parcel.writeString(type)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<AmastyPromoData> {
        // Nullable numbers are preceded by a presence flag (0 = null)
        override fun createFromParcel(parcel: Parcel): AmastyPromoData =
            AmastyPromoData(
                sku = parcel.readString(),
                name = parcel.readString(),
                image = parcel.readString(),
                ruleId = if (parcel.readInt() == 0) null else parcel.readInt(),
                minimalPrice = if (parcel.readInt() == 0) null else parcel.readDouble(),
                type = parcel.readString()
            )

        override fun newArray(size: Int): Array<AmastyPromoData?> = arrayOfNulls(size)
    }
}
