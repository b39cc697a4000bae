/*
 * Emits one password-confirmation validation result downstream for each upstream value. Each
 * result carries the error-set supplier rather than a fixed set of errors.
 */
package com.torronor.majica.features.auth.signup

import app.navigation.signup.SignUpEvent
import app.navigation.signup.SignUpResult
import kotlinx.coroutines.flow.FlowCollector
import java.util.Objects

class ConfirmPasswordValidationCollector(
    private val collector: FlowCollector<SignUpResult.ValidationResult.PasswordConfirmValidation>,
    private val validationErrorsAccessor: () -> Set<SignUpUiState.SignUpValidationError>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // The value must be a non-null confirm-focus event. A null or a value of any other type
        // throws before anything is emitted.
        Objects.requireNonNull(value as SignUpEvent.PasswordConfirmFocusChanged?)
        collector.emit(
            SignUpResult.ValidationResult.PasswordConfirmValidation(validationErrorsAccessor)
        )
    }
}
