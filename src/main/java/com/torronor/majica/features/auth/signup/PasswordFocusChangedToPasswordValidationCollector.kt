/*
 * Turns every incoming value, of any type, into one PasswordValidation result downstream, so each
 * upstream event yields exactly one result.
 */
package com.torronor.majica.features.auth.signup

import kotlinx.coroutines.flow.FlowCollector
import app.navigation.signup.SignUpResult

class PasswordFocusChangedToPasswordValidationCollector<T>(
    private val downstream: FlowCollector<SignUpResult.ValidationResult.PasswordValidation>,
    private val validationErrors: () -> Set<SignUpUiState.SignUpValidationError>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Passes the validationErrors function itself rather than a computed set, and this method
        // never calls it.
        downstream.emit(SignUpResult.ValidationResult.PasswordValidation(validationErrors))
    }
}
