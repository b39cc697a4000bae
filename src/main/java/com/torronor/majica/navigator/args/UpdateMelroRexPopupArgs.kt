/*
 * Holds a popup's text, two button labels, a close-button switch and two image URLs as a
 * Parcelable, written and read as strings around one int in a fixed order.
 */
package com.torronor.majica.navigator.args

import android.os.Parcel
import android.os.Parcelable

data class UpdateMelroRexPopupArgs(
        val title: String?,
        val content: String?,
        val firstButton: String?,
        val secondButton: String?,
        val closeButton: Boolean,
        val barcodeImageUrl: String?,
        val cardnoImageUrl: String?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<UpdateMelroRexPopupArgs> {
        override fun createFromParcel(parcel: Parcel): UpdateMelroRexPopupArgs {
            return UpdateMelroRexPopupArgs(parcel)
        }

        override fun newArray(size: Int): Array<UpdateMelroRexPopupArgs?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads in writeToParcel's order. Each nullable string comes back null when null was written,
     * and closeButton is true for any nonzero int.
     */
    private constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readString(),
            parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(title)
        writeString(content)
        writeString(firstButton)
        writeString(secondButton)
        writeInt(if (closeButton) 1 else 0)
        writeString(barcodeImageUrl)
        writeString(cardnoImageUrl)
    }

    override fun describeContents(): Int = 0
}
