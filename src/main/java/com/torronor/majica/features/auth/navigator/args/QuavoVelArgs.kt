/*
 * Passes four required strings through a Parcel as a fixed sequence: accessToken, authToken,
 * cardno, pinno.
 */
package com.torronor.majica.features.auth.navigator.args

import android.os.Parcel
import android.os.Parcelable

data class QuavoVelArgs(
    val accessToken: String,
    val authToken: String,
    val cardno: String,
    val pinno: String,
) : Parcelable {

    class QuavoVelArgsCreator : Parcelable.Creator<QuavoVelArgs> {
        override fun createFromParcel(parcel: Parcel): QuavoVelArgs {
            // Reads in the same order writeToParcel wrote. Each !! throws if its slot comes back
            // null, so every field must be written as a non-null string.
            return QuavoVelArgs(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<QuavoVelArgs?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accessToken)
        parcel.writeString(authToken)
        parcel.writeString(cardno)
        parcel.writeString(pinno)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<QuavoVelArgs> = QuavoVelArgsCreator()
    }
}
