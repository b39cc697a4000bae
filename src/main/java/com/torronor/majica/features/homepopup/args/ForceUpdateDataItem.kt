/*
 * Parcels a nested NoticeDataItem followed by a nullable status string. The notice's fields are
 * written inline first, so reading must decode the notice before status.
 */
package com.torronor.majica.features.homepopup.args

import android.os.Parcel
import android.os.Parcelable

data class ForceUpdateDataItem(
    val notice: NoticeDataItem,
    val status: String?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ForceUpdateDataItem> {
        override fun createFromParcel(parcel: Parcel): ForceUpdateDataItem {
            return ForceUpdateDataItem(
                notice = NoticeDataItem.CREATOR.createFromParcel(parcel),
                status = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ForceUpdateDataItem?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        notice.writeToParcel(out, flags)
        // status may be null, and the read side keeps it nullable rather than using !!.
        out.writeString(status)
    }
}
