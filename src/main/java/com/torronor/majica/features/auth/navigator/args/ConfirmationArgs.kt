/*
 * Carries one nullable string between screens by writing it into a Parcel and reading it back
 * through CREATOR, the static field the Android Parcelable contract looks up.
 */
package com.torronor.majica.features.auth.navigator.args

import android.os.Parcel
import android.os.Parcelable

data class ConfirmationArgs(
    val medicalContent: String?,
) : Parcelable {

    /**
     * The no-argument form yields an instance whose medicalContent is null.
     */
    constructor() : this(null)

    class ConfirmationArgsCreator : Parcelable.Creator<ConfirmationArgs> {
        override fun createFromParcel(parcel: Parcel): ConfirmationArgs {
            // If null was written, readString gives null back, so a null medicalContent survives
            // the round trip.
            return ConfirmationArgs(parcel.readString())
        }

        override fun newArray(size: Int): Array<ConfirmationArgs?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(medicalContent)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConfirmationArgs> = ConfirmationArgsCreator()
    }
}
