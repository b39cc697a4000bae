/*
 * Parcels title and pathOrLink by hand in a fixed order, and CREATOR reads them back the same way.
 * Swapping the two reads would quietly put the link into the title.
 */
package me.prilarel.domain.pojo

import android.os.Parcel
import android.os.Parcelable

/**
 * The button of a charge method: its title and the path or link it opens.
 */
data class ButtonChargeMethod(
    val title: String? = null,
    val pathOrLink: String? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        // A null value survives the round trip, since writeString and readString both carry null.
        parcel.writeString(pathOrLink)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ButtonChargeMethod> = object : Parcelable.Creator<ButtonChargeMethod> {
            override fun createFromParcel(parcel: Parcel): ButtonChargeMethod = ButtonChargeMethod(
                parcel.readString(),
                parcel.readString()
            )

            override fun newArray(size: Int): Array<ButtonChargeMethod?> = arrayOfNulls(size)
        }
    }
}
