/*
 * Parcels a notice's context path and title as two strings, read back in the same order by the
 * companion creator.
 */
package com.torronor.majica.features.homepopup.args

import android.os.Parcel
import android.os.Parcelable

data class NoticeDataItem(
    val contextPath: String,
    val title: String
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<NoticeDataItem> {
        /**
         * Both reads use !!, so a null string in either slot throws. ForceUpdateDataItem also
         * decodes this inline.
         */
        override fun createFromParcel(parcel: Parcel): NoticeDataItem {
            return NoticeDataItem(
                contextPath = parcel.readString()!!,
                title = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<NoticeDataItem?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(contextPath)
            writeString(title)
        }
    }
}
