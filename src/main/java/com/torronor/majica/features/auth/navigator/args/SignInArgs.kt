/*
 * Carries a single top-level flag through a Parcel as one int, 1 for true and 0 for false.
 */
package com.torronor.majica.features.auth.navigator.args

import android.os.Parcel
import android.os.Parcelable

data class SignInArgs(
    val isTopLevel: Boolean,
) : Parcelable {

    class SignInArgsCreator : Parcelable.Creator<SignInArgs> {
        override fun createFromParcel(parcel: Parcel): SignInArgs {
            // Any nonzero int reads back as true, so only a written 0 yields false.
            return SignInArgs(parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<SignInArgs?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isTopLevel) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SignInArgs> = SignInArgsCreator()
    }
}
