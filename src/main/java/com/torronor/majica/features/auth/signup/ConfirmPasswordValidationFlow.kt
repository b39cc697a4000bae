/*
 * A cold flow: each collect collects the sign-up event upstream through
 * ConfirmPasswordValidationCollector. That collector maps every event to a password-confirmation
 * validation result.
 */
package com.torronor.majica.features.auth.signup

import app.navigation.signup.SignUpEvent
import app.navigation.signup.SignUpResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ConfirmPasswordValidationFlow(
    private val upstream: Flow<SignUpEvent>,
    private val validationErrorsAccessor: () -> Set<SignUpUiState.SignUpValidationError>,
) : Flow<SignUpResult.ValidationResult.PasswordConfirmValidation> {

    override suspend fun collect(
        collector: FlowCollector<SignUpResult.ValidationResult.PasswordConfirmValidation>
    ) {
        // Suspends until the upstream completes. An event of the wrong type throws out of this
        // call.
        upstream.collect(
            ConfirmPasswordValidationCollector(
                collector = collector,
                validationErrorsAccessor = validationErrorsAccessor
            )
        )
    }
}
