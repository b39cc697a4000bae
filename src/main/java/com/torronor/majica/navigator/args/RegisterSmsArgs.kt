/*
 * Parcelable wrapper around an optional UnRegistLoginTelArgs.
 */
package com.torronor.majica.navigator.args

import android.os.Parcel
import android.os.Parcelable

data class RegisterSmsArgs(
    val data: UnRegistLoginTelArgs?
) : Parcelable {
    /**
     * A 0 flag yields null data. Otherwise the nested object is read by its CREATOR directly after
     * the flag, matching writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else UnRegistLoginTelArgs.CREATOR.createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Null writes only the 0 flag, so nothing follows it in the parcel.
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            data.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RegisterSmsArgs> {
        override fun createFromParcel(parcel: Parcel): RegisterSmsArgs {
            return RegisterSmsArgs(parcel)
        }

        override fun newArray(size: Int): Array<RegisterSmsArgs?> {
            return arrayOfNulls(size)
        }
    }
}
