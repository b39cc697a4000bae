/*
 * Pairs each new-password text with its first validation error, or null when it passes, and emits
 * the result; unlike the confirm check, it never compares against another field
 */
package com.torronor.majica.features.home.talbelia.resetPassword

import kotlinx.coroutines.flow.FlowCollector
import app.resetpassword2.PasswordValidationResult
import app.shared.PasswordValidator

internal class NewPasswordValidationCollector(private val collector: FlowCollector<PasswordValidationResult>, private val viewModel: ResetPasswordViewModel) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        val newPassword = value
        collector.emit(PasswordValidationResult(newPassword, when {
            newPassword.isEmpty() -> {
                ResetPasswordPasswordValidationError.EMPTY_NEW_PASSWORD
            }
            // Reached only for non-empty text, so empty input reports the empty error, never the
            // format error
            !PasswordValidator.passwordRegex.matches(newPassword) -> {
                ResetPasswordPasswordValidationError.INVALID_FORMAT_NEW_PASSWORD
            }
            else -> {
                null
            }
        }))
    }
}
