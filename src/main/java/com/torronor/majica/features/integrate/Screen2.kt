/*
 * Holds the title, description and two button texts for the second screen, all nullable, and moves
 * them through a Parcel. Fields are written and read strictly by position with no names, so adding
 * or reordering a field on one side alone shifts every later value.
 */
package com.torronor.majica.features.integrate

import android.os.Parcel
import android.os.Parcelable

data class Screen2(
    val title: String?,
    val description: String?,
    val confirmButton: String?,
    val cancelButton: String?
): Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeString(title)
            writeString(description)
            writeString(confirmButton)
            writeString(cancelButton)
        }
    }

    companion object CREATOR: Parcelable.Creator<Screen2>{
        override fun createFromParcel(parcel: Parcel): Screen2 {
            return Screen2(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Screen2?> {
            return arrayOfNulls(size)
        }
    }
}
