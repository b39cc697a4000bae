package com.torronor.majica.features.auth.password.reset.by.email.verifyotp

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/**
 * Represents the UI state for the OTP (One-Time Password) verification screen.
 *
 * This data class holds all the necessary information for the UI to render the OTP
 * verification state.
 *
 * @param isConfirming A flag that indicates whether the entered OTP is currently
 *                     being confirmed.
 * @param isResending A flag that indicates whether a new OTP is being sent to the user.
 * @param expiredDate The [LocalDateTime] when the current OTP is no longer valid.
 */
data class VerifyOtpUiState(
    val isConfirming: Boolean,
    val isResending: Boolean,
    val expiredDate: LocalDateTime,
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VerifyOtpUiState> = ParcelCreator()
    }

    /**
     * Parcelable implementation for [VerifyOtpUiState].
     *
     * This class reconstructs the state from a [Parcel].
     */
    private class ParcelCreator : Parcelable.Creator<VerifyOtpUiState> {
        override fun createFromParcel(parcel: Parcel): VerifyOtpUiState {
            // Arguments are evaluated top to bottom, so the reads follow the write order:
            // isConfirming, isResending, then expiredDate. The non-null cast throws if the date
            // came back null.
            return VerifyOtpUiState(
                isConfirming = parcel.readInt() != 0,
                isResending = parcel.readInt() != 0,
                expiredDate = parcel.readSerializable() as LocalDateTime,
            )
        }

        override fun newArray(size: Int): Array<VerifyOtpUiState?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    /**
     * Marshals the [VerifyOtpUiState]'s data into the [Parcel].
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            // Each flag is written as an int, 1 for true and 0 for false, in the order
            // createFromParcel reads them.
            writeInt(if (isConfirming) 1 else 0)
            writeInt(if (isResending) 1 else 0)
            writeSerializable(expiredDate)
        }
    }

    /**
     * Formats the [expiredDate] into a human-readable string.
     *
     * The date is formatted as "yyyy/MM/dd HH:mm:ss" and uses the first locale
     * of the current configuration.
     *
     * @param context The [Context] used to access the current locale.
     * @return A formatted string of the expired date.
     */
    fun formatExpiredDate(context: Context): String {
        // Only the first of the configured locales is used.
        val locale = context.resources.configuration.locales[0]
        // HH is the 24-hour clock, so 3 pm prints as 15. MM is the month and mm the minutes.
        val formatter = DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm:ss", locale)

        return formatter.format(expiredDate)
    }
}
