/*
 * Carries a product-list request across Android Parcels: an integer origin, an id, two names and
 * two optional string maps. writeToParcel writes the fields in a fixed order, and the private
 * Parcel constructor reads them back in that same order, so the two must change together. Each map
 * is written as a presence flag followed, when present, by its size and its key-value pairs.
 */
package com.elnotor.mom.ui.model

import android.os.Parcel
import android.os.Parcelable
import java.util.LinkedHashMap

data class ProductListPageRequest(
    val from: Int,
    val id: String,
    val name: String,
    val parentName: String,
    val itemParams: Map<String, String>? = null,
    val sortOrder: Map<String, String>? = null
): Parcelable {

    companion object {
        /**
         * i goes up once per constant below, so CATEGORY is 0, BRAND 1, AGE 2, DEEPLINK 3 and
         * VIEWALL 4; reordering these lines changes the values.
         */
        var i = 0

        val CATEGORY = i++
        val BRAND = i++
        val AGE= i++
        val DEEPLINK= i++
        val VIEWALL= i++
        @JvmField
        val CREATOR = object : Parcelable.Creator<ProductListPageRequest> {
            override fun createFromParcel(parcel: Parcel): ProductListPageRequest {
                return ProductListPageRequest(parcel)
            }

            override fun newArray(size: Int): Array<ProductListPageRequest?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * The reads follow writeToParcel's order exactly.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt(), // from
        parcel.readString()!!, // id
        parcel.readString()!!, // name
        parcel.readString()!!, // parentName


        if (parcel.readInt() != 0) {
            // A nonzero flag means the map was written, and size gives the number of key-value
            // pairs that follow.
            val size = parcel.readInt()
            // LinkedHashMap keeps the pairs in the order they were written.
            LinkedHashMap<String?, String?>(size).apply {
                repeat(size) {
                    put(parcel.readString(), parcel.readString())
                }
            } as Map<String, String>
        } else {
            null
        },

        if (parcel.readInt() != 0) {
            val size = parcel.readInt()
            LinkedHashMap<String?, String?>(size).apply {
                repeat(size) {
                    put(parcel.readString(), parcel.readString())
                }
            } as Map<String, String>
        } else {
            null
        },

    )
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(from)
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(parentName)

        // Writing itemParams map
        if (itemParams == null) {
            // Zero marks a null map with nothing after it, while {a=1} is written as 1, 1, "a",
            // "1".
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(itemParams.size)
            for ((key, value) in itemParams) {
                parcel.writeString(key)
                parcel.writeString(value)
            }
        }

        // Writing sortOrder map
        if (sortOrder == null) {
            parcel.writeInt(0)
        } else {
            // This uses the same flag, size and pairs layout as itemParams, and the constructor
            // reads it second.
            parcel.writeInt(1)
            parcel.writeInt(sortOrder.size)
            for ((key, value) in sortOrder) {
                parcel.writeString(key)
                parcel.writeString(value)
            }
        }
    }

}
