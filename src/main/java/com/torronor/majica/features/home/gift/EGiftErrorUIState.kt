/*
 * Holds optional explanation text plus a link title and URL, and makes them Parcelable by writing
 * the three strings in a fixed order and reading them back in that same order.
 */
package com.torronor.majica.features.home.gift

import android.os.Parcel
import android.os.Parcelable

// 알림
data class EGiftErrorUIState (
    val explanation: String? = null,
    val linkTitle: String? = null,
    val linkUrl: String? = null,
) : android.os.Parcelable {
    /**
     * The write order here must match the reads in createFromParcel, and a null string comes back
     * as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(explanation)
        parcel.writeString(linkTitle)
        parcel.writeString(linkUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EGiftErrorUIState> {
        override fun createFromParcel(parcel: Parcel): EGiftErrorUIState {
            return EGiftErrorUIState(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<EGiftErrorUIState?> {
            return arrayOfNulls(size)
        }
    }
}
