/*
 * Wraps a notice's title and context path as a Parcelable; writeToParcel writes them in the order
 * createFromParcel reads them, and either may be null.
 */
package me.prilarel.domain.pojo

import android.os.Parcel
import android.os.Parcelable

data class PopupNotice(
    var title: String? = null,
    var contextPath: String? = null
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<PopupNotice> {


        override fun createFromParcel(parcel: Parcel): PopupNotice {
            // Arguments are evaluated left to right, so the first string read becomes the title.
            return PopupNotice(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<PopupNotice?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeString(title)
        writeString(contextPath)
    }
}
