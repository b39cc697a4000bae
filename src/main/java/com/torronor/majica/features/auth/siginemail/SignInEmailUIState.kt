/*
 * Parcelable state of the email sign-in form. It holds the loading flag, the entered email and
 * password, and the validation errors that still apply.
 */
package com.torronor.majica.features.auth.siginemail

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SignInEmailUIState(
    val isLoading: Boolean,
    val validationErrors: Set<SignInEmailValidationError>,
    val email: String?,
    val password: String?,
) : Parcelable {

    enum class SignInEmailValidationError {
        EMPTY_EMAIL,
        INVALID_LENGTH_EMAIL,
        INVALID_FORMAT_EMAIL,
        EMPTY_PASSWORD,
        INVALID_FORMAT_PASSWORD,
    }

    companion object {
        /**
         * All five errors start out set, so an untouched form counts as invalid until validation
         * clears them.
         */
        val EMPTY = SignInEmailUIState(
            isLoading = false,
            validationErrors = SignInEmailValidationError.values().toSet(),
            password = null,
            email = null
        )
    }
}
