/*
 * Holds an error notice's title and description as private fields, shown only through read-only
 * text properties. Instances are Parcelable: the two strings are written and read back in the same
 * order.
 */
package me.prilarel.common.api

import android.os.Parcel
import android.os.Parcelable

data class ErrorNotice(
        private val title: String = "",
        private val description: String = ""
) : Parcelable {

    val titleText: String get() = title

    val descriptionText: String get() = description

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(description)
    }

    class ErrorNoticeCreator : Parcelable.Creator<ErrorNotice> {
        /**
         * writeToParcel always writes non-null strings, so these reads match. A null read here
         * would make the !! throw a NullPointerException.
         */
        override fun createFromParcel(dest: Parcel): ErrorNotice {
            return ErrorNotice(
                dest.readString()!!,
                dest.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ErrorNotice?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ErrorNotice> = ErrorNoticeCreator()
    }
}
