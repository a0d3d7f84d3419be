/*
 * Pairs a property id with a value id and writes it to a Parcel by hand, the string first and then
 * the int.
 */
package com.ralletro.app.ui.search_new.model

import android.os.Parcel
import android.os.Parcelable

data class NewSearchPropertyModel(var propertyId: String, var valueId : Int) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {

        dest.writeString(propertyId)
        dest.writeInt(valueId)
    }

    companion object  {
        @JvmField
        val CREATOR = object : Parcelable.Creator<NewSearchPropertyModel> {
            override fun createFromParcel(parcel: Parcel): NewSearchPropertyModel {
                // Reads the fields in the order writeToParcel wrote them. The !! throws if the
                // string slot holds null, which cannot happen when the parcel came from
                // writeToParcel, since propertyId is non-null.
                return NewSearchPropertyModel(parcel.readString()!!, parcel.readInt())
            }
            override fun newArray(size: Int): Array<NewSearchPropertyModel?> {
                return arrayOfNulls(size)
            }
        }
    }


}
