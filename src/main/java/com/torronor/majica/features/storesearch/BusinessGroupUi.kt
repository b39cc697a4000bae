/*
 * Parcelable business group entry with an id, two nullable icon paths, an index, a title and a
 * local-image flag. The fields are written as ints and strings in declaration order and read back
 * in that same order.
 */
package com.torronor.majica.features.storesearch

import android.os.Parcel
import android.os.Parcelable

data class BusinessGroupUi(
    val businessGroupId: Int,
    val iconPathH: String?,
    val iconPathM: String?,
    val index: Int,
    val title: String,
    val useLocalImage: Boolean
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<BusinessGroupUi> {
        /**
         * The icon paths may come back null, but a null title throws on the assertion; any nonzero
         * int reads as true.
         */
        override fun createFromParcel(parcel: Parcel) = BusinessGroupUi(
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readInt() != 0
        )

        override fun newArray(size: Int): Array<BusinessGroupUi?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, part2: Int) {
        out.writeInt(businessGroupId)
        out.writeString(iconPathH)
        out.writeString(iconPathM)
        out.writeInt(index)
        out.writeString(title)
        out.writeInt(if (useLocalImage) 1 else 0)
    }
}
