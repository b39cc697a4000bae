package com.torronor.majica.features.security.change_email

import android.util.Patterns
import app.changeemail.EmailValidationResult

/**
 * The new email of the change-email screen: required, at most 90 characters, an email address.
 * The first failing check is the one reported, as in EmailValidationCollector.
 */
fun validateEmail(email: String) = EmailValidationResult(
    email,
    when {
        email.isEmpty() -> ChangeEmailUIState.ChangeEmailValidationError.EMPTY_EMAIL
        email.length > 90 -> ChangeEmailUIState.ChangeEmailValidationError.INVALID_LENGTH_EMAIL
        !Patterns.EMAIL_ADDRESS.matcher(email).matches() -> ChangeEmailUIState.ChangeEmailValidationError.INVALID_FORMAT_EMAIL
        else -> null
    },
)
