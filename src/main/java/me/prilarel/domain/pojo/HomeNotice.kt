/*
 * Carries a notice's optional date, title and path or link through an Android Parcel as three
 * strings, written and read in the same order.
 */
package me.prilarel.domain.pojo

import android.os.Parcel
import android.os.Parcelable

data class HomeNotice(
    val date: String? = null,
    val title: String? = null,
    val pathOrLink: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(date)
        parcel.writeString(title)
        parcel.writeString(pathOrLink)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HomeNotice> {
        override fun createFromParcel(parcel: Parcel): HomeNotice {
            // Positional arguments follow the write order date, title, pathOrLink; reordering
            // either side would swap fields silently.
            return HomeNotice(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<HomeNotice?> {
            return arrayOfNulls(size)
        }
    }
}
