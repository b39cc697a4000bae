/*
 * Moves one agreement prompt's text and flags through an Android Parcel. writeToParcel writes
 * eleven fields in a fixed order, and the companion creator reads them back in that same order.
 * Each Boolean travels as an int, 1 for true and 0 for false.
 */
package com.torronor.majica.features.homepopup.args

import android.os.Parcel
import android.os.Parcelable

data class AgreementArgs(
    val type: String,
    val title: String,
    val checkboxCaption: String,
    val code: String,
    val contents: String,
    val confirmText: String,
    val pathOrLink: String,
    val postaction: Boolean,
    val require: Boolean,
    val requireError: String,
    val closeButton: Boolean,
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<AgreementArgs> {
        override fun createFromParcel(parcel: Parcel): AgreementArgs {
            // Reads mirror the write order. Each string uses !!, so a null in any string slot
            // throws, and any nonzero int decodes as true.
            return AgreementArgs(
                type = parcel.readString()!!,
                title = parcel.readString()!!,
                checkboxCaption = parcel.readString()!!,
                code = parcel.readString()!!,
                contents = parcel.readString()!!,
                confirmText = parcel.readString()!!,
                pathOrLink = parcel.readString()!!,
                postaction = parcel.readInt() != 0,
                require = parcel.readInt() != 0,
                requireError = parcel.readString()!!,
                closeButton = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<AgreementArgs?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    /**
     * Any reordering here must be matched in createFromParcel, or every later field reads the
     * wrong value.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(type)
            writeString(title)
            writeString(checkboxCaption)
            writeString(code)
            writeString(contents)
            writeString(confirmText)
            writeString(pathOrLink)
            writeInt(if (postaction) 1 else 0)
            writeInt(if (require) 1 else 0)
            writeString(requireError)
            writeInt(if (closeButton) 1 else 0)
        }
    }
}
