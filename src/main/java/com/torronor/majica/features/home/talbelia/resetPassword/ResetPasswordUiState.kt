/*
 * Parcelable snapshot of the reset-password form: loading flag, both typed passwords and their
 * errors; Initial is the blank, idle starting state.
 */
package com.torronor.majica.features.home.talbelia.resetPassword

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The new password, its confirmation and the errors of both.
 */
@Parcelize
data class ResetPasswordUiState(
    val isLoading: Boolean,
    val newPassword: String,
    val confirmPassword: String,
    val errors: Set<ResetPasswordPasswordValidationError>,
) : Parcelable {

    /**
     * Alias of errors; both names return the same set.
     */
    val validationErrors: Set<ResetPasswordPasswordValidationError>
        get() = errors

    companion object {
        @JvmField
        val Initial = ResetPasswordUiState(
            isLoading = false,
            newPassword = "",
            confirmPassword = "",
            errors = emptySet(),
        )
    }
}
