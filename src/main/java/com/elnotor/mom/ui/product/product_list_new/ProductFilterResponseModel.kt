/*
 * Carries the item count, price bounds, available properties and selected properties between
 * Android components through a Parcel. writeToParcel and the Parcel constructor must use the same
 * field order. Each property list is written as its size, followed by each PropertyModel's own
 * parcel data.
 */
package com.elnotor.mom.ui.product.product_list_new

import android.os.Parcel
import android.os.Parcelable

data class ProductFilterResponseModel(
    val itemsCount: Int,
    val maxPrice: Int,
    val minPrice: Int,
    var properties: MutableList<PropertyModel>,
    var selectedProperties: MutableList<PropertyModel>,
) : Parcelable {
    /**
     * Reads values in exactly the order writeToParcel writes them; swapping the maxPrice and
     * minPrice reads would silently exchange the two values.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        mutableListOf<PropertyModel>().apply {
            // Reads the count that was written before the list, then that many entries; a count of
            // 0 gives an empty list.
            val size = parcel.readInt()
            for (i in 0 until size) {
                add(PropertyModel.createFromParcel(parcel))
            }
        },
        mutableListOf<PropertyModel>().apply {
            val size = parcel.readInt()
            for (i in 0 until size) {
                add(PropertyModel.createFromParcel(parcel))
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(itemsCount)
        parcel.writeInt(maxPrice)
        parcel.writeInt(minPrice)
        parcel.writeInt(properties.size)
        for (i in properties) {
            i.writeToParcel(parcel, flags)
        }
        parcel.writeInt(selectedProperties.size)
        for (i in selectedProperties) {
            i.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProductFilterResponseModel> {
        override fun createFromParcel(parcel: Parcel): ProductFilterResponseModel {
            return ProductFilterResponseModel(parcel)
        }
        override fun newArray(size: Int): Array<ProductFilterResponseModel?> {
            return arrayOfNulls(size)
        }
    }

}
