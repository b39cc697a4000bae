package com.torronor.majica.features.auth.password.reset.by.email

import android.os.Parcel
import android.os.Parcelable
import java.time.LocalDate

/**
 * The UI state for the password reset screen by email.
 *
 * This class is a [Parcelable] data class that represents the state of the password reset UI.
 * It holds the validation errors, input values and loading status.
 *
 * @property isLoading A flag indicating whether loading is in progress.
 * @property validationErrors A set of all current form validation errors.
 * @property email The user's entered email address.
 * @property birthdate The user's entered birthdate.
 */
data class ResetPasswordByEmailUIState(
    val isLoading: Boolean,
    val validationErrors: Set<ResetPasswordByEmailValidationError>,
    val email: String?,
    val birthdate: LocalDate?,
) : Parcelable {

    /**
     * Enumerates all possible validation errors for the password reset form.
     */
    enum class ResetPasswordByEmailValidationError {
        /**
         * Constants are parcelled by name, so renaming one breaks restoring parcels written before
         * the change.
         */
        EMPTY_EMAIL,
        INVALID_LENGTH_EMAIL,
        INVALID_FORMAT_EMAIL,
        EMPTY_PASSWORD,
        INVALID_FORMAT_PASSWORD
    }

    companion object {
        /**
         * The default or initial state for the password reset screen.
         *
         * All fields are set to their empty or false state, and all possible validation errors
         * are initially included in the `validationErrors` set.
         */
        val DEFAULT = ResetPasswordByEmailUIState(
            isLoading = false,
            validationErrors = ResetPasswordByEmailValidationError.values().toSet(),
            email = null,
            birthdate = null,
        )

        /**
         * The [Parcelable.Creator] field that generates instances of [ResetPasswordByEmailUIState] from a [Parcel].
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ResetPasswordByEmailUIState> = ParcelCreator()
    }

    /**
     * Parcelable implementation for [ResetPasswordByEmailUIState].
     *
     * This class acts as a [Parcelable.Creator] for the [ResetPasswordByEmailUIState] data class. It tells
     * the Android framework how to reconstruct this object from a [Parcel].
     */
    private class ParcelCreator : Parcelable.Creator<ResetPasswordByEmailUIState> {
        override fun createFromParcel(parcel: Parcel): ResetPasswordByEmailUIState {
            // Booleans are written as 1 or 0; any nonzero value reads back as true.
            val isLoading = parcel.readInt() != 0
            val validationErrors = mutableSetOf<ResetPasswordByEmailValidationError>()
            // The count written before the names tells how many strings to read; with zero errors
            // no names follow and the set stays empty.
            val validationErrorsSize = parcel.readInt()

            repeat(validationErrorsSize) {
                // valueOf throws IllegalArgumentException for an unknown name, and the !! throws
                // if a null string was read.
                val validationError = ResetPasswordByEmailValidationError.valueOf(parcel.readString()!!)
                validationErrors.add(validationError)
            }

            // Email and birthdate are read last, matching their write order; changing the order on
            // one side only makes fields read each other's data.
            val email = parcel.readString()
            // The cast is nullable because a null birthdate is written and read back as null.
            val birthdate = parcel.readSerializable() as LocalDate?

            return ResetPasswordByEmailUIState(
                isLoading = isLoading,
                validationErrors = validationErrors,
                email = email,
                birthdate = birthdate,
            )
        }

        override fun newArray(size: Int): Array<ResetPasswordByEmailUIState?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Describes the kinds of special objects contained in this Parcelable's
     * marshaled representation.
     * @return A bitmask indicating the set of special object types marshaled
     * by this Parcelable instance.
     */
    override fun describeContents(): Int = 0

    /**
     * Marshals the [ResetPasswordByEmailUIState]'s data into the [Parcel].
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(if (isLoading) 1 else 0)
            // The size goes first so createFromParcel knows how many names to read; e.g. two
            // errors write 2, then two names.
            writeInt(validationErrors.size)
            for (error in validationErrors) {
                writeString(error.name)
            }

            writeString(email)
            writeSerializable(birthdate)
        }
    }
}
