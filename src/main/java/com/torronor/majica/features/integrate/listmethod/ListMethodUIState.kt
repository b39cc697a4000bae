/*
 * Holds a single loading flag as Parcelable state, written and read by hand; Idle is the
 * non-loading value.
 */
package com.torronor.majica.features.integrate.listmethod

import android.os.Parcel
import android.os.Parcelable

data class ListMethodUIState(
    val isLoading: Boolean
) : Parcelable {

    override fun describeContents(): Int  = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The flag is stored as an int, 1 for true and 0 for false, and createFromParcel treats
        // any nonzero value as true.
        dest.writeInt(if (isLoading) 1 else 0)
    }

    companion object {
        val Idle = ListMethodUIState(false)

        @JvmField
        val CREATOR = object : Parcelable.Creator<ListMethodUIState> {
            override fun createFromParcel(parcel: Parcel) = ListMethodUIState(parcel.readInt() != 0)
            override fun newArray(size: Int): Array<ListMethodUIState?> = arrayOfNulls(size)
        }
    }
}
