/*
 * Carries an optional description and title between Android components as a Parcelable, written
 * and read in that order.
 */
package me.prilarel.domain.pojo

import android.os.Parcel
import android.os.Parcelable

data class FaceId(

    val description: String? = null,
    val title: String? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FaceId> = object : Parcelable.Creator<FaceId> {
            override fun newArray(size: Int): Array<FaceId?> = arrayOfNulls(size)

            override fun createFromParcel(parcel: Parcel): FaceId {
                // Arguments are evaluated left to right, so the first read fills description and
                // the second fills title, mirroring writeToParcel.
                return FaceId(parcel.readString(), parcel.readString())
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(description)
        parcel.writeString(title)
    }
}
