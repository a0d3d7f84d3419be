package com.elnotor.mom.ui.product.product_list_new

import android.os.Parcel
import android.os.Parcelable

/**
 * One property of the search service (a filter group or the sort list) with its options. value
 * holds the property's own value when it describes a product (for example "entity_id").
 */
data class PropertyModel(
    val id: String?,
    val isMultiSelect: Boolean = false,
    val count: Int = 0,
    val sort: Int = 0,
    var propItems: List<PropItemModel>,
    val type: Int = 0,
    val title: String,
    val value: String? = null
) : Parcelable {
    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readInt(),
        mutableListOf<PropItemModel>().apply {
            repeat(parcel.readInt()) { add(PropItemModel.createFromParcel(parcel)) }
        },
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeInt(if (isMultiSelect) 1 else 0)
        parcel.writeInt(count)
        parcel.writeInt(sort)
        parcel.writeInt(propItems.size)
        propItems.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(type)
        parcel.writeString(title)
        parcel.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PropertyModel> {
        override fun createFromParcel(parcel: Parcel): PropertyModel {
            return PropertyModel(parcel)
        }

        override fun newArray(size: Int): Array<PropertyModel?> {
            return arrayOfNulls(size)
        }
    }
}
