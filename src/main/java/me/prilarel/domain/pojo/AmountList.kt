/*
 * Holds four indexed amount strings, a list of other values, the othersOverMoney and overChargeMsg
 * strings and a URL, and parcels them in declaration order; CREATOR must read them back in that
 * same order.
 */
package me.prilarel.domain.pojo

import android.os.Parcel
import android.os.Parcelable

data class AmountList(
    val idx1: String? = null,
    val idx2: String? = null,
    val idx3: String? = null,
    val idx4: String? = null,
    val other: List<String>? = null,
    val othersOverMoney: String? = null,
    val overChargeMsg: String? = null,
    val url: String? = null
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(idx1)
        parcel.writeString(idx2)
        parcel.writeString(idx3)
        parcel.writeString(idx4)
        // writeStringList stores the list, or a null marker, and createStringArrayList at the
        // matching position reads it back as an ArrayList, or null.
        parcel.writeStringList(other)
        parcel.writeString(othersOverMoney)
        parcel.writeString(overChargeMsg)
        parcel.writeString(url)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AmountList> {
            override fun createFromParcel(parcel: Parcel) = AmountList(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )

            override fun newArray(size: Int): Array<out AmountList?> = arrayOfNulls(size)
        }
    }
}
