/*
 * Parcelable prefecture with its own id, an area id and a name, written and read in that fixed
 * order.
 */
package com.torronor.majica.features.storesearch

import android.os.Parcel
import android.os.Parcelable

data class PrefectureUi(
    val id: Int,
    val areaId: Int,
    val name: String
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<PrefectureUi> {
        /**
         * Both ids are read before the name, matching writeToParcel; a null name throws on the
         * non-null assertion.
         */
        override fun createFromParcel(parcel: Parcel) = PrefectureUi(
            parcel.readInt(), parcel.readInt(), parcel.readString()!!
        )

        override fun newArray(size: Int): Array<PrefectureUi?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, part1: Int) {
        out.writeInt(id)
        out.writeInt(areaId)
        out.writeString(name)
    }
}
