/*
 * Carries a title and url pair through a Parcel as two strings, written and read in the same
 * order. Either value may be null, since writeString and readString carry null through.
 */
package me.prilarel.domain.pojo

import android.os.Parcel
import android.os.Parcelable

data class MoreLink(

        val title: String? = null,
        val url: String? = null) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MoreLink> {
        override fun createFromParcel(parcel: Parcel): MoreLink {
            return MoreLink(
                    parcel.readString(),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<MoreLink?> {
            return arrayOfNulls(size)
        }
    }
}
