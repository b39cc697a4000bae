/*
 * Holds an Instagram access token, user id, id and user name, and moves them through a Parcel as
 * four nullable strings that are written and read in the same order.
 */
package com.torronor.majica.features.home.linkinformation

import android.os.Parcel
import android.os.Parcelable

data class InstagramUI (
    val accessToken: String? = null,
    val userId: String? = null,
    val id: String? = null,
    val userName: String? = null,
) : android.os.Parcelable {
    /**
     * createFromParcel passes the strings it reads to the constructor by position, so this write
     * order sets the field layout.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accessToken)
        parcel.writeString(userId)
        parcel.writeString(id)
        parcel.writeString(userName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InstagramUI> {
        override fun createFromParcel(parcel: Parcel): InstagramUI {
            return InstagramUI(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<InstagramUI?> {
            return arrayOfNulls(size)
        }
    }
}
