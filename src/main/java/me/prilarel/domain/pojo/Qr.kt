/*
 * Parcels the QR data and its two texts by hand. writeToParcel writes data, description and title,
 * and CREATOR reads that same order back into the constructor.
 */
package me.prilarel.domain.pojo

import android.os.Parcel
import android.os.Parcelable

/**
 * The QR code of the card pass: the encoded data and its texts.
 */
data class Qr(
    val data: String? = null,
    val description: String? = null,
    val title: String? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // data goes first. Reordering these writes without also changing createFromParcel would
        // swap the fields on the reading side.
        parcel.writeString(data)
        parcel.writeString(description)
        parcel.writeString(title)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Qr> = object : Parcelable.Creator<Qr> {
            override fun createFromParcel(parcel: Parcel): Qr = Qr(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )

            override fun newArray(size: Int): Array<Qr?> = arrayOfNulls(size)
        }
    }
}
