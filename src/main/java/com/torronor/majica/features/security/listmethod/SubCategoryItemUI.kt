/*
 * Holds one entry of the security menu list and makes it Parcelable: writeToParcel writes each
 * field in declaration order, and the Parcel constructor, reached through CREATOR, reads them back
 * in that same order.
 */
package com.torronor.majica.features.security.listmethod

import android.os.Parcel
import android.os.Parcelable

data class SubCategoryItemUI(
    val menuId : String,
    val menuName : String,
    val iconPath : String,
    val pathOrLink : String,
    val isVisible : Boolean,
    val statusSecurity : Int?,
    val currentEmail : String?,
    val currentPhone : String?,
    val index : Int
) : Parcelable{
    /**
     * The four !! reads throw a NullPointerException if the parcel yields null where a non-null
     * string is expected.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        // a presence flag precedes the nullable value
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(menuId)
        parcel.writeString(menuName)
        parcel.writeString(iconPath)
        parcel.writeString(pathOrLink)
        // Stored as 1 or 0 and read back as true for any nonzero int.
        parcel.writeInt(if (isVisible) 1 else 0)
        // For example, status 3 is written as the ints 1 then 3, and null as a single 0, matching
        // the flag read in the constructor.
        if (statusSecurity == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(statusSecurity)
        }
        parcel.writeString(currentEmail)
        parcel.writeString(currentPhone)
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
