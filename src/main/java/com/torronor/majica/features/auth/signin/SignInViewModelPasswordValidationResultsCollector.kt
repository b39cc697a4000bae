/*
 * Checks a password string and emits it paired with the error of the first failing check, or null
 * when all pass.
 */
package com.torronor.majica.features.auth.signin

import kotlinx.coroutines.flow.FlowCollector
import app.signin.PasswordValidationResult
import app.shared.PasswordValidator

/**
 * Validates each password and emits it together with its error, if any.
 * @see com.torronor.majica.features.auth.signin.SignInViewModel
 */
class SignInViewModelPasswordValidationResultsCollector<T>(@JvmField val downstream: FlowCollector<PasswordValidationResult>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val password = value as String
        // Checks run in order and the first hit wins: an empty string gives EMPTY_PASSWORD without
        // the regex being tried.
        val error = if (password.length == 0) {
            SignInUIState.SignInValidationError.EMPTY_PASSWORD
        } else if (!PasswordValidator.passwordRegex.matches(password)) {
            SignInUIState.SignInValidationError.INVALID_FORMAT_PASSWORD
        } else {
            null
        }
        // Invalid passwords are still emitted, so downstream sees every input.
        downstream.emit(PasswordValidationResult(password, error))
    }
}
