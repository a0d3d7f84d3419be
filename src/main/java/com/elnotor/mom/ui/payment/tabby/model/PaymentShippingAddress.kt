/*
 * Carries a shipping address line and city through Android parcels, writing and reading the two
 * strings in the same fixed order.
 */
package com.elnotor.mom.ui.payment.tabby.model

import android.os.Parcel
import android.os.Parcelable

data class PaymentShippingAddress(
    val address: String,
    val city: String
): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(address)
        parcel.writeString(city)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PaymentShippingAddress> {
        override fun createFromParcel(parcel: Parcel): PaymentShippingAddress {
            // Reads in the order writeToParcel wrote, address then city; a null string in the
            // parcel throws instead of building an object.
            return PaymentShippingAddress(parcel.readString()!!,parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<PaymentShippingAddress?> {
            return arrayOfNulls(size)
        }
    }
}
