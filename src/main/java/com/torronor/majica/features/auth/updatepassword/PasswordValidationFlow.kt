/*
 * Checks each incoming password and emits a PasswordValidationResult pairing the text with an
 * error, or with null when it passes.
 */
package com.torronor.majica.features.auth.updatepassword

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import maps.bitmap.PasswordValidationResult
import app.shared.PasswordValidator

internal class PasswordValidationFlow(
    private val upstream: Flow<String>
) : Flow<PasswordValidationResult> {
        override suspend fun collect(collector: FlowCollector<PasswordValidationResult>) {
            upstream.collect { password ->
                val validationError = when {
                    // Emptiness is tested first, so "" reports EMPTY_NEW_PASSWORD rather than a
                    // format error.
                    password.isEmpty() -> UpdatePasswordValidationError.EMPTY_NEW_PASSWORD
                    // Regex.matches needs the whole string to match the pattern, not just a
                    // substring.
                    !PasswordValidator.passwordRegex.matches(password) -> UpdatePasswordValidationError.INVALID_FORMAT_NEW_PASSWORD
                    else -> null
                }
                collector.emit(
                    PasswordValidationResult(password, validationError)
                )
            }
        }
    }
