/*
 * Validates each email string and emits an EmailValidationResult that pairs the input with its
 * first failing check, or null when all pass.
 */
package com.torronor.majica.features.security.change_email

import android.util.Patterns
import app.changeemail.EmailValidationResult
import kotlinx.coroutines.flow.FlowCollector

class EmailValidationCollector(private val downstream: FlowCollector<EmailValidationResult>) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        // Checks run in order, so an empty string reports EMPTY_EMAIL, and a 91-character string
        // reports INVALID_LENGTH_EMAIL even if malformed.
        downstream.emit(EmailValidationResult(value, when {
            value.isEmpty() -> ChangeEmailUIState.ChangeEmailValidationError.EMPTY_EMAIL
            value.length > 90 -> ChangeEmailUIState.ChangeEmailValidationError.INVALID_LENGTH_EMAIL
            !Patterns.EMAIL_ADDRESS.matcher(value).matches() -> ChangeEmailUIState.ChangeEmailValidationError.INVALID_FORMAT_EMAIL
            else -> null
        }))
    }
}
