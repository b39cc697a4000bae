/*
 * Describes one sub-category menu row and writes it to a Parcel as a flat run of fields. Because
 * SnsDataContentUI writes these rows inside its own Parcel, this field order also fixes that outer
 * layout. An extension builds a row from navigation arguments and leaves the status unset.
 */
package com.torronor.majica.features.home.linkinformation

import android.os.Parcel
import android.os.Parcelable

data class SubCategoryItemUI(
    val menuId: String,
    val menuName: String,
    val iconPath: String,
    val pathOrLink: String,
    val isVisible: Boolean,
    val menuStatus: String?,
    val index: Int
): Parcelable {

    /**
     * The first four strings use !!, so a null in any of those slots throws when reading. Only
     * menuStatus may come back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(menuId)
        parcel.writeString(menuName)
        parcel.writeString(iconPath)
        parcel.writeString(pathOrLink)
        parcel.writeInt(if (isVisible) 1 else 0)
        // menuStatus is the only nullable string. writeString accepts null, and readString returns
        // it as null.
        parcel.writeString(menuStatus)
        // Index is the last field written, matching the final read in the Parcel constructor.
        parcel.writeInt(index)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SubCategoryItemUI> {
        override fun createFromParcel(parcel: Parcel): SubCategoryItemUI {
            return SubCategoryItemUI(parcel)
        }

        override fun newArray(size: Int): Array<SubCategoryItemUI?> {
            return arrayOfNulls(size)
        }
    }

}

/** A my-page menu row from the navigation arguments, without a status label yet. */
fun com.torronor.majica.navigator.args.SubCategoryArgs.toSubCategoryItemUI(): SubCategoryItemUI =
    SubCategoryItemUI(
        menuId = menuId,
        menuName = menuName,
        iconPath = iconPath,
        pathOrLink = pathOrLink,
        isVisible = isVisible,
        menuStatus = null,
        index = index,
    )
