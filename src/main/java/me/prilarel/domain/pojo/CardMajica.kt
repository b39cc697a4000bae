/*
 * Holds a date-time string and two image URLs, and parcels the three strings in declaration order.
 */
package me.prilarel.domain.pojo

import android.os.Parcel
import android.os.Parcelable

data class CardMajica(
    val currentDateTime: String? = null,
    val imageUrl: String = "",
    val image2xUrl: String = ""
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeString accepts null, so a null currentDateTime round-trips as null.
        parcel.writeString(currentDateTime)
        parcel.writeString(imageUrl)
        parcel.writeString(image2xUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CardMajica> {
        override fun createFromParcel(parcel: Parcel): CardMajica {
            // Only the first value may be null; the two URL reads use !! and throw
            // NullPointerException on a null string, which this writer never emits for the
            // non-null URL fields.
            return CardMajica(
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<CardMajica?> {
            return arrayOfNulls(size)
        }
    }
}
