/*
 * Wraps a single access token as a Parcelable navigation argument. writeToParcel writes the one
 * string, and the nested Creator reads it back, throwing through !! if the string read is null.
 */
package com.torronor.majica.features.auth.navigator.args

import android.os.Parcel
import android.os.Parcelable

data class StoreSelectionArgs(val accessToken: String) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) = out.writeString(accessToken)

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StoreSelectionArgs> = StoreSelectionArgsCreator()
    }

    class StoreSelectionArgsCreator : Parcelable.Creator<StoreSelectionArgs> {
        override fun createFromParcel(parcel: Parcel): StoreSelectionArgs = StoreSelectionArgs(parcel.readString()!!)

        override fun newArray(size: Int): Array<StoreSelectionArgs?> = arrayOfNulls(size)
    }
}
