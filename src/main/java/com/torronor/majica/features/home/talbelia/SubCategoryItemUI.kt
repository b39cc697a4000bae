/*
 * A settings menu row that can be passed through a Parcel. writeToParcel and createFromParcel must
 * handle the fields in the same order, or later fields would be read from the wrong slots.
 * Booleans travel as ints: each is written as 1 or 0 and read back as true for any non-zero value.
 */
package com.torronor.majica.features.home.talbelia

import android.os.Parcel
import android.os.Parcelable

data class SubCategoryItemUI(
    val itemType: Int,
    val menuId: String,
    val menuName: String,
    val iconPath: String,
    val pathOrLink: String,
    val isVisible: Boolean,
    val isSwitchOn: Boolean,
    val isInitBiometric: Boolean,
    val index: Int
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<SubCategoryItemUI> {
        /**
         * Reads the fields in exactly the order writeToParcel wrote them. The four non-null String
         * properties are always written as non-null strings, so the !! assertions hold for parcels
         * produced by writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel): SubCategoryItemUI {
            return SubCategoryItemUI(
                itemType = parcel.readInt(),
                menuId = parcel.readString()!!,
                menuName = parcel.readString()!!,
                iconPath = parcel.readString()!!,
                pathOrLink = parcel.readString()!!,
                isVisible = parcel.readInt() != 0,
                isSwitchOn = parcel.readInt() != 0,
                isInitBiometric = parcel.readInt() != 0,
                index = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<SubCategoryItemUI?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(itemType)
        parcel.writeString(menuId)
        parcel.writeString(menuName)
        parcel.writeString(iconPath)
        parcel.writeString(pathOrLink)
        // The Parcel primitives used here have no boolean form, so each flag becomes 1 or 0. For
        // example, isVisible = false is written as 0 and read back as false.
        parcel.writeInt(if (isVisible) 1 else 0)
        parcel.writeInt(if (isSwitchOn) 1 else 0)
        parcel.writeInt(if (isInitBiometric) 1 else 0)
        parcel.writeInt(index)
    }
}
