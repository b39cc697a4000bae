/*
 * Parcels the three colour URLs by hand. writeToParcel and CREATOR must agree on one field order:
 * red, then blue, then pink.
 */
package me.prilarel.domain.pojo

import android.os.Parcel
import android.os.Parcelable

/**
 * The bar images of the payment screen, one URL per colour.
 */
data class BarImage(
    val red: String? = null,
    val blue: String? = null,
    val pink: String? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nulls are written as nulls, so a missing URL comes back as null rather than as an empty
        // string.
        parcel.writeString(red)
        parcel.writeString(blue)
        parcel.writeString(pink)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BarImage> = object : Parcelable.Creator<BarImage> {
            override fun createFromParcel(parcel: Parcel): BarImage = BarImage(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )

            // Gives the platform an array of empty slots to fill when it reads several BarImage
            // values at once.
            override fun newArray(size: Int): Array<BarImage?> = arrayOfNulls(size)
        }
    }
}
