/*
 * Holds the sign-in screen's loading flag, validation errors and entered phone and password, and
 * flattens them to and from a Parcel. writeToParcel writes the fields in a fixed order and
 * SignInUIStateCreator reads them back in that same order, so the two must change together.
 */
package com.torronor.majica.features.auth.signin

import android.os.Parcel
import android.os.Parcelable

data class SignInUIState(
    val isLoading: Boolean,
    val validationErrors: Set<SignInValidationError>,
    val phoneNumber: String?,
    val password: String?
) : Parcelable {
    enum class SignInValidationError {
        EMPTY_PHONE_NUMBER,
        INVALID_LENGTH_PHONE_NUMBER,
        INVALID_FORMAT_PHONE_NUMBER,
        EMPTY_PASSWORD,
        INVALID_FORMAT_PASSWORD
    }

    companion object {
        /**
         * A state with every validation error set, not loading, and no phone or password entered.
         */
        @JvmField
        val allErrors = SignInUIState(
            false,
            SignInValidationError.values().toSet(),
            null,
            null
        )

        @JvmField
        val CREATOR: Parcelable.Creator<SignInUIState> = SignInUIStateCreator()
    }

    class SignInUIStateCreator : Parcelable.Creator<SignInUIState> {
        override fun createFromParcel(parcel: Parcel): SignInUIState {
            val isLoading = parcel.readInt() != 0
            // The error count comes first so the loop knows how many names to read; two errors
            // give 2, then two names.
            val validationErrorListSize = parcel.readInt()
            val validationErrorList = mutableSetOf<SignInValidationError>()
            for(i in 0 until validationErrorListSize) {
                // valueOf throws if a stored name no longer matches any enum constant.
                validationErrorList.add(SignInValidationError.valueOf(parcel.readString()!!))
            }
            val phone = parcel.readString()
            val password = parcel.readString()
            return SignInUIState(isLoading, validationErrorList, phone, password)
        }

        override fun newArray(size: Int): Array<SignInUIState?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flag: Int) {
        // Parcel has no boolean field here, so true goes in as 1 and false as 0.
        dest.writeInt(if (isLoading) 1 else 0)
        dest.writeInt(validationErrors.size)
        for(e in validationErrors) {
            dest.writeString(e.name)
        }
        // Null phone or password is written as-is and readString returns null for it.
        dest.writeString(phoneNumber)
        dest.writeString(password)
    }
}
