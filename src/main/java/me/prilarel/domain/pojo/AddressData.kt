/*
 * Carries one address record of nullable strings plus an optional index, and flattens it into an
 * Android Parcel so it can pass between components; CREATOR rebuilds it by reading the fields in
 * exactly the order writeToParcel wrote them.
 */
package me.prilarel.domain.pojo

import android.os.Parcel
import android.os.Parcelable

data class AddressData(
    val zipCode1: String?,
    val address: String?,
    val zipCode2: String?,
    val city: String?,
    val pref: String?,
    val index: Int?
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(zipCode1)
        parcel.writeString(address)
        parcel.writeString(zipCode2)
        parcel.writeString(city)
        parcel.writeString(pref)
        // A null index writes only a 0 flag, while index 5 writes 1 then 5; createFromParcel reads
        // the flag first to decide whether a value follows.
        index?.also {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: run { parcel.writeInt(0) }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AddressData> {
            override fun createFromParcel(parcel: Parcel) = AddressData(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() else null
            )
            override fun newArray(size: Int): Array<out AddressData?> = arrayOfNulls(size)
        }
    }
}
