/*
 * Carries pref, city, address and prefCode as a Parcelable value: writeToParcel writes the four
 * fields, and CREATOR reads them back in the same order.
 */
package com.torronor.majica.features.auth

import android.os.Parcel
import android.os.Parcelable

data class AddressUi(
    val pref: String,
    val city: String,
    val address: String,
    val prefCode : Int
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.pref)
        out.writeString(this.city)
        out.writeString(this.address)
        out.writeInt(this.prefCode)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AddressUi> {
            override fun createFromParcel(parcel: Parcel): AddressUi {
                // Reads must follow the write order (three strings, then the Int), and a null
                // string read here fails the !! with a NullPointerException.
                return AddressUi(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<AddressUi>(size)
        }
    }
}
