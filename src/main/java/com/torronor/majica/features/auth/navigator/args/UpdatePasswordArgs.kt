/*
 * Bundles the access token, the auth token and an isFromEmail flag into a Parcelable. The nested
 * Creator reads the fields in the order writeToParcel writes them: access token first, then auth
 * token.
 */
package com.torronor.majica.features.auth.navigator.args

import android.os.Parcel
import android.os.Parcelable

data class UpdatePasswordArgs(
    val accessToken: String,
    val authToken: String,
    val isFromEmail: Boolean,
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(accessToken)
        writeString(authToken)
        // The flag travels as an int, 1 for true and 0 for false, and the reader treats any
        // nonzero int as true.
        writeInt(if (isFromEmail) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UpdatePasswordArgs> = UpdatePasswordArgsCreator()
    }

    class UpdatePasswordArgsCreator : Parcelable.Creator<UpdatePasswordArgs> {
        override fun createFromParcel(parcel: Parcel): UpdatePasswordArgs = UpdatePasswordArgs(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt() != 0
        )
        override fun newArray(size: Int): Array<UpdatePasswordArgs?> = arrayOfNulls(size)
    }
}
