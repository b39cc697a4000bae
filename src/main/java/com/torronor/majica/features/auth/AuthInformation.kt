/*
 * Holds a member's phone number, password, card and PIN numbers, two tokens and a card-login flag,
 * and moves them through a Parcel. writeToParcel writes the fields in declaration order and
 * createFromParcel reads them back in exactly that order, so the two must always be changed
 * together.
 */
package com.torronor.majica.features.auth

import android.os.Parcel
import android.os.Parcelable

data class AuthInformation(
    val phoneNumber: String,
    val password: String,
    val cardno: String,
    val pinno: String?,
    val accessToken: String,
    val authToken: String,
    val isCardAuth: Boolean,
): Parcelable {

    companion object CREATOR: Parcelable.Creator<AuthInformation> {
        override fun createFromParcel(source: Parcel): AuthInformation {
            // Every string except pinno is read with a non-null assertion, so a parcel carrying
            // null in any of those five slots throws here.
            return AuthInformation(
                phoneNumber = source.readString()!!,
                password = source.readString()!!,
                cardno = source.readString()!!,
                pinno = source.readString(),
                accessToken = source.readString()!!,
                authToken = source.readString()!!,
                isCardAuth = source.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<out AuthInformation?> {
            return arrayOfNulls(size)
        }

        /**
         * Returns a copy with both tokens replaced and all other fields kept, leaving the passed
         * instance unchanged.
         */
        @JvmStatic
        fun withTokens(authInformation: AuthInformation, accessToken: String, authToken: String): AuthInformation {
            return authInformation.copy(
                authToken = authToken,
                accessToken = accessToken
            )
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(phoneNumber)
            writeString(password)
            writeString(cardno)
            writeString(pinno)
            writeString(accessToken)
            writeString(authToken)
            // The boolean travels as an int, 1 for true and 0 for false, and the reader treats any
            // non-zero value as true.
            writeInt((if (isCardAuth) 1 else 0))
        }
    }
}
