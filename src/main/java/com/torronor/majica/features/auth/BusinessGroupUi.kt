/*
 * Describes one business group entry, with an id, two optional icon paths, a position index, a
 * title and a local-image flag, and copies it through a Parcel. writeToParcel and createFromParcel
 * use the same field order, and the boolean is sent as an int.
 */
package com.torronor.majica.features.auth

import android.os.Parcel
import android.os.Parcelable

data class BusinessGroupUi(
    val businessGroupId: Int,
    val iconPathH: String?,
    val iconPathM: String?,
    val index: Int,
    val title: String,
    val useLocalImage: Boolean = false
) : Parcelable {

    companion object CREATOR: Parcelable.Creator<BusinessGroupUi> {
        override fun createFromParcel(source: Parcel): BusinessGroupUi {
            // The title is read with a non-null assertion, so a null title in the parcel throws,
            // while both icon paths may come back null.
            return BusinessGroupUi(
                businessGroupId = source.readInt(),
                iconPathH = source.readString(),
                iconPathM = source.readString(),
                index = source.readInt(),
                title = source.readString()!!,
                useLocalImage = source.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<out BusinessGroupUi?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeInt(businessGroupId)
            writeString(iconPathH)
            writeString(iconPathM)
            writeInt(index)
            writeString(title)
            // useLocalImage defaults to false when it is left out of the constructor, but it is
            // always written, so the parcel keeps the real value.
            writeInt((if (useLocalImage) 1 else 0))
        }
    }
}
