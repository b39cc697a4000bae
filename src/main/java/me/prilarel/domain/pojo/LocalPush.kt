/*
 * Parcels title, description and url by hand in that order, and CREATOR reads them back in the
 * same order. This keeps the notification text intact across a parcel round trip.
 */
package me.prilarel.domain.pojo

import android.os.Parcel
import android.os.Parcelable

/**
 * The local notification announced after a charge.
 */
data class LocalPush(
    val title: String? = null,
    val description: String? = null,
    val url: String? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(url)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LocalPush> = object : Parcelable.Creator<LocalPush> {
            // The reads are positional: the first string becomes title, the second description and
            // the third url.
            override fun createFromParcel(parcel: Parcel): LocalPush = LocalPush(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )

            override fun newArray(size: Int): Array<LocalPush?> = arrayOfNulls(size)
        }
    }
}
