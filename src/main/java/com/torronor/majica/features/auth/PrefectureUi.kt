/*
 * A prefecture entry with its id, area id and name, parceled as two ints followed by a string.
 */
package com.torronor.majica.features.auth

import android.os.Parcel
import android.os.Parcelable

data class PrefectureUi(
    val id: Int,
    val areaId: Int,
    val name: String
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeInt(areaId)
        out.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PrefectureUi> = PrefectureUiCreator()
    }

    class PrefectureUiCreator : Parcelable.Creator<PrefectureUi> {
        override fun createFromParcel(parcel: Parcel) = PrefectureUi(
            id = parcel.readInt(),
            areaId = parcel.readInt(),
            name = parcel.readString()!!
        )

        override fun newArray(size: Int) = arrayOfNulls<PrefectureUi>(size)
    }
}
