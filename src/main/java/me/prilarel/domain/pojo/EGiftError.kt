/*
 * Holds three optional strings so they can pass between Android components as a Parcelable.
 * writeToParcel writes them in field order, and CREATOR reads them back in that same order, so the
 * two must change together.
 */
package me.prilarel.domain.pojo

import android.os.Parcel
import android.os.Parcelable

data class EGiftError(

    val explanation: String? = null,
    val linkTitle: String? = null,
    val linkUrl: String? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EGiftError> = object : Parcelable.Creator<EGiftError> {
            // The strings are read by position, so reordering these reads alone would swap
            // explanation, linkTitle and linkUrl.
            override fun createFromParcel(parcel: Parcel) = EGiftError(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )

            override fun newArray(size: Int): Array<EGiftError?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(explanation)
        parcel.writeString(linkTitle)
        parcel.writeString(linkUrl)
    }
}
