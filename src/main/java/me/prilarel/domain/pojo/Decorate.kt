/*
 * Carries a nullable description, color and size, all as strings, and parcels them by hand.
 * CREATOR rebuilds the object by reading the same three strings in write order.
 */
package me.prilarel.domain.pojo

import android.os.Parcel
import android.os.Parcelable

data class Decorate(
    val description: String? = null,
    val color: String? = null,
    val size: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(description)
        parcel.writeString(color)
        parcel.writeString(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Decorate> {
        /**
         * A null written by writeString comes back as null from readString, so absent fields
         * survive the round trip as null.
         */
        override fun createFromParcel(parcel: Parcel): Decorate {
            return Decorate(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Decorate?> {
            return arrayOfNulls(size)
        }
    }
}
