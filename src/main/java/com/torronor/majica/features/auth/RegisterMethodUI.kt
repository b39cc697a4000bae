/*
 * Carries one nullable selection flag, false by default, through a Parcel.
 */
package com.torronor.majica.features.auth

import android.os.Parcel
import android.os.Parcelable

class RegisterMethodUI(val selected: Boolean? = false) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The flag is a presence int followed by a 0/1 value: true writes 1, 1 and null writes
        // only 0. The creator reads the second int only when the first is non-zero.
        if (selected == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (selected) 1 else 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RegisterMethodUI> = RegisterMethodUiCreator()
    }

    class RegisterMethodUiCreator : Parcelable.Creator<RegisterMethodUI> {
        override fun createFromParcel(parcel: Parcel) = RegisterMethodUI(
            selected = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        )

        override fun newArray(size: Int) = arrayOfNulls<RegisterMethodUI>(size)
    }
}
