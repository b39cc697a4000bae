/*
 * Carries an optional cardless flag and a required top-level flag through a Parcel. They are
 * written as a null marker, then the cardless value when present, then the top-level int.
 */
package com.torronor.majica.features.auth.navigator.args

import android.os.Parcel
import android.os.Parcelable

data class RegistrationMethodSelectionArgs(
    val isCardLess: Boolean?,
    val isTopLevel: Boolean,
) : Parcelable {

    /**
     * This form sets isCardLess to false rather than null, so its parcel always starts with marker
     * 1 followed by 0.
     */
    constructor(isTopLevel: Boolean) : this(false, isTopLevel)

    class RegistrationMethodSelectionArgsCreator : Parcelable.Creator<RegistrationMethodSelectionArgs> {
        override fun createFromParcel(parcel: Parcel): RegistrationMethodSelectionArgs {
            return RegistrationMethodSelectionArgs(
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<RegistrationMethodSelectionArgs?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (isCardLess == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isCardLess) 1 else 0)
        }
        parcel.writeInt(if (isTopLevel) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RegistrationMethodSelectionArgs> = RegistrationMethodSelectionArgsCreator()
    }
}
