/*
 * Emits one PhoneValidation for each incoming value, whatever the value's type or content.
 */
package com.torronor.majica.features.auth.signup

import kotlinx.coroutines.flow.FlowCollector
import app.navigation.signup.SignUpResult

class PhoneFocusChangedToPhoneValidationCollector<T>(
    private val downstream: FlowCollector<SignUpResult.ValidationResult.PhoneValidation>,
    private val validationErrors: () -> Set<SignUpUiState.SignUpValidationError>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Passes the validationErrors function itself rather than a computed set, and this method
        // never calls it.
        downstream.emit(SignUpResult.ValidationResult.PhoneValidation(validationErrors))
    }
}
