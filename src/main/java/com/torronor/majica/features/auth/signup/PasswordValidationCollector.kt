/*
 * Emits one validation result per password, pairing the string with an error or with null.
 */
package com.torronor.majica.features.auth.signup

import kotlinx.coroutines.flow.FlowCollector
import app.shared.PasswordValidator
import app.navigation.signup.PasswordValidationResult

class PasswordValidationCollector(
    private val downstream: FlowCollector<PasswordValidationResult>
) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        // value is the password string
        val error = when {
            value.isEmpty() -> SignUpUiState.SignUpValidationError.EMPTY_PASSWORD
            !PasswordValidator.passwordRegex.matches(value) -> SignUpUiState.SignUpValidationError.INVALID_FORMAT_PASSWORD
            else -> null
        }

        // Valid input is emitted too, with a null error.
        downstream.emit(PasswordValidationResult(value, error))
    }
}
