/*
 * Holds a nullable date, title and path-or-link string, and implements Parcelable by writing these
 * as three strings in a fixed order.
 */
package me.prilarel.domain.pojo

import android.os.Parcel
import android.os.Parcelable

data class NoticeHomeResult(val date: String? = null, val title: String? = null, val pathOrLink: String? = null) : Parcelable {
    /**
     * Reads date, title and pathOrLink in exactly the order writeToParcel writes them. Changing
     * only one of the two orders would swap values between fields.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(date)
        parcel.writeString(title)
        parcel.writeString(pathOrLink)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NoticeHomeResult> {
        override fun createFromParcel(parcel: Parcel): NoticeHomeResult {
            return NoticeHomeResult(parcel)
        }

        override fun newArray(size: Int): Array<NoticeHomeResult?> {
            return arrayOfNulls(size)
        }
    }
}
