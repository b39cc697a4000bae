/*
 * Holds four optional strings (description, service, thumbnail, title) and moves them through a
 * Parcel in that fixed order.
 */
package me.prilarel.domain.pojo

import android.os.Parcel
import android.os.Parcelable

data class Connect(
    val description: String? = null,
    val service: String? = null,
    val thumbnail: String? = null,
    val title: String? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(description)
        parcel.writeString(service)
        parcel.writeString(thumbnail)
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Connect> {
        /**
         * Reads the strings back in the order writeToParcel wrote them, and a null written string
         * reads back as null; swapping either sequence would silently assign values to the wrong
         * fields.
         */
        override fun createFromParcel(parcel: Parcel): Connect {
            return Connect(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Connect?> {
            return arrayOfNulls(size)
        }
    }
}
