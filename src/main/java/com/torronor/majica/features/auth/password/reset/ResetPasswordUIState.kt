/*
 * Holds the phone-and-birthdate password reset form state and copies it to and from a Parcel by
 * hand. writeToParcel writes the loading flag as an int, then the error count and each error's
 * name, then the phone and the birthdate as a Serializable. ParcelCreator reads these back in
 * exactly that order, so the two methods must change together.
 */
package com.torronor.majica.features.auth.password.reset

import android.os.Parcel
import android.os.Parcelable
import java.time.LocalDate

/**
 * Represents the UI state for password reset.
 */
data class ResetPasswordUIState(
    val isLoading: Boolean,
    val validationErrors: Set<ResetPasswordValidationError>,
    val phone: String?,
    val birthdate: LocalDate?,
) : Parcelable {

    /**
     * Errors travel through the Parcel by name, so renaming a constant makes valueOf throw when a
     * state written under the old name is restored.
     */
    enum class ResetPasswordValidationError {
        EMPTY_PHONE_NUMBER,
        INVALID_LENGTH_PHONE_NUMBER,
        INVALID_FORMAT_PHONE_NUMBER,
        EMPTY_PASSWORD,
        INVALID_FORMAT_PASSWORD
    }

    companion object {
        /**
         * Starting with all five errors means the form counts as invalid until validation removes
         * them.
         */
        val DEFAULT = ResetPasswordUIState(
            isLoading = false,
            validationErrors = ResetPasswordValidationError.values().toSet(),
            phone = null,
            birthdate = null,
        )

        @JvmField
        val CREATOR: Parcelable.Creator<ResetPasswordUIState> = ParcelCreator()
    }

    /**
     * Parcelable implementation for [ResetPasswordUIState].
     *
     * This class acts as a [Parcelable.Creator] for the [ResetPasswordUIState] data class. It tells
     * the Android framework how to reconstruct this object from a [Parcel].
     */
    private class ParcelCreator : Parcelable.Creator<ResetPasswordUIState> {
        override fun createFromParcel(parcel: Parcel): ResetPasswordUIState {
            // Any non-zero int reads as true, matching the 1 or 0 that writeToParcel writes.
            val isLoading = parcel.readInt() != 0
            val validationErrors = mutableSetOf<ResetPasswordValidationError>()
            val validationErrorsSize = parcel.readInt()

            // Reads exactly as many names as the count written before them, so a count of 0 gives
            // an empty set.
            repeat(validationErrorsSize) {
                val validationError = ResetPasswordValidationError.valueOf(parcel.readString()!!)
                validationErrors.add(validationError)
            }

            val phone = parcel.readString()
            val birthdate = parcel.readSerializable() as LocalDate?

            return ResetPasswordUIState(
                isLoading = isLoading,
                validationErrors = validationErrors,
                phone = phone,
                birthdate = birthdate,
            )
        }

        override fun newArray(size: Int): Array<ResetPasswordUIState?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    /**
     * Marshals the [ResetPasswordUIState]'s data into the [Parcel].
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(if (isLoading) 1 else 0)
            writeInt(validationErrors.size)
            for (error in validationErrors) {
                writeString(error.name)
            }

            writeString(phone)
            writeSerializable(birthdate)
        }
    }
}
