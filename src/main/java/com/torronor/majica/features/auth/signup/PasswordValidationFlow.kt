/*
 * A cold flow: each collect collects the sign-up event upstream through
 * PasswordFocusChangedToPasswordValidationCollector. It hands that collector the downstream
 * collector and the error-set supplier, and that collector decides what reaches downstream.
 */
package com.torronor.majica.features.auth.signup

import app.navigation.signup.SignUpEvent
import app.navigation.signup.SignUpResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PasswordValidationFlow(
    private val upstream: Flow<SignUpEvent>,
    private val validationErrorsAccessor: () -> Set<SignUpUiState.SignUpValidationError>,
) : Flow<SignUpResult.ValidationResult.PasswordValidation> {

    override suspend fun collect(
        collector: FlowCollector<SignUpResult.ValidationResult.PasswordValidation>
    ) {
        // Suspends until the upstream completes or throws.
        upstream.collect(
            PasswordFocusChangedToPasswordValidationCollector(
                collector,
                validationErrorsAccessor
            )
        )
    }
}
