/*
 * Wraps one optional image URL as a Parcelable so it can be nested inside ExpirePoint's parcel.
 * ExpirePoint writes a presence flag before calling writeToParcel here.
 */
package me.prilarel.domain.pojo

import android.os.Parcel
import android.os.Parcelable

data class ExpirePointToolTip(

    val imageUrl: String? = null

) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExpirePointToolTip> = object :
            Parcelable.Creator<ExpirePointToolTip> {
            override fun newArray(size: Int): Array<ExpirePointToolTip?> = arrayOfNulls(size)

            override fun createFromParcel(parcel: Parcel): ExpirePointToolTip {
                // Reads exactly one string, matching the single write, so the read stops where
                // writeToParcel's output ended.
                return ExpirePointToolTip(parcel.readString())
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(imageUrl)
    }
}
