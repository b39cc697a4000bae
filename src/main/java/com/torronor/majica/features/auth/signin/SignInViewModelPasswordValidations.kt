/*
 * Wraps an event flow so that each upstream value becomes a password validation holding the errors
 * accessor. The collector casts every value to PasswordFocusChanged, so upstream must carry only
 * those events.
 */
package com.torronor.majica.features.auth.signin

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.signin.SignInState

class SignInViewModelPasswordValidations(
    private val upstream: Flow<Any>,
    private val validationErrorsAccessor: () -> Set<SignInUIState.SignInValidationError>
) : Flow<SignInState.SignInValidation.PasswordValidation> {
    override suspend fun collect(collector: FlowCollector<SignInState.SignInValidation.PasswordValidation>) {
        upstream.collect(SignInViewModelPasswordValidationCollector(collector, validationErrorsAccessor))
    }
}
