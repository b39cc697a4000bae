/*
 * Wraps an event flow to produce phone validations by passing each upstream value, with the errors
 * accessor, to SignInViewModelPhoneValidationCollector. The flow does no work until it is
 * collected.
 */
package com.torronor.majica.features.auth.signin

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.signin.SignInState

class SignInViewModelPhoneValidations(
    private val upstream: Flow<Any>,
    private val validationErrorsAccessor: () -> Set<SignInUIState.SignInValidationError>
) : Flow<SignInState.SignInValidation.PhoneValidation> {
    override suspend fun collect(collector: FlowCollector<SignInState.SignInValidation.PhoneValidation>) {
        upstream.collect(SignInViewModelPhoneValidationCollector(collector, validationErrorsAccessor))
    }
}
