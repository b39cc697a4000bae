/*
 * Holds four nullable texts for one screen and carries them through a Parcel. writeToParcel writes
 * title, description, confirmButton and cancelButton in that order and the creator reads them back
 * by position, so both sides must change together; a null string comes back as null.
 */
package com.torronor.majica.features.integrate

import android.os.Parcel
import android.os.Parcelable

data class Screen1(
    val title: String?,
    val description: String?,
    val confirmButton: String?,
    val cancelButton: String?
): Parcelable{
    override fun describeContents(): Int {
        return  0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeString(title)
            writeString(description)
            writeString(confirmButton)
            writeString(cancelButton)
        }
    }

    companion object CREATOR: Parcelable.Creator<Screen1>{
        override fun createFromParcel(parcel: Parcel): Screen1 {
            return Screen1(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Screen1?> {
            return arrayOfNulls(size)
        }
    }
}
