/*
 * Pairs each confirm-password text with its first validation error, or null when it passes, and
 * emits the result
 */
package com.torronor.majica.features.home.talbelia.resetPassword

import kotlinx.coroutines.flow.FlowCollector
import app.resetpassword2.PasswordValidationResult
import app.shared.PasswordValidator

internal class ConfirmPasswordValidationCollector(private val collector: FlowCollector<PasswordValidationResult>, private val viewModel: ResetPasswordViewModel) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        val confirmPassword = value
        // Read from the UI state at each emission, so changing the new password later does not
        // revalidate a result already emitted
        val newPassword = viewModel.uiStateFlow.value.newPassword
        // First match wins: the empty check comes before the format check, and the match check
        // runs only for well-formed text
        collector.emit(PasswordValidationResult(confirmPassword, when {
            confirmPassword.isEmpty() -> {
                ResetPasswordPasswordValidationError.EMPTY_CONFIRM_PASSWORD
            }
            (!PasswordValidator.passwordRegex.matches(confirmPassword)) -> {
                ResetPasswordPasswordValidationError.INVALID_FORMAT_CONFIRM_PASSWORD
            }
            (newPassword != confirmPassword) -> {
                ResetPasswordPasswordValidationError.INVALID_FORMAT_CONFIRM_PASSWORD_NOT_MATCH
            }
            else -> {
                null
            }
        }))
    }
}
