/*
 * Carries a nullable update flag and an image URL, and writes and reads both through a Parcel so
 * the object can be passed between Android components.
 */
package me.prilarel.domain.pojo

import android.os.Parcel
import android.os.Parcelable

data class Flyer(
    val updateFlg: Boolean? = null,
    val imageUrl: String? = null
): Parcelable {
    /**
     * Reads in the same order writeToParcel writes: a presence marker, then the flag as 1 or 0,
     * then the URL.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (updateFlg != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (updateFlg) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(imageUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Flyer> {
        override fun createFromParcel(parcel: Parcel): Flyer {
            return Flyer(parcel)
        }

        override fun newArray(size: Int): Array<Flyer?> {
            return arrayOfNulls(size)
        }
    }
}
