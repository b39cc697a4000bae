/*
 * Turns each phone focus change into a phone validation state that carries the error supplier.
 */
package com.torronor.majica.features.auth.signin

import app.signin.SignInEvent
import app.signin.SignInState
import kotlinx.coroutines.flow.FlowCollector

class PhoneFocusValidationCollector(
    private val downstream: FlowCollector<Any?>,
    private val validationErrors: () -> Set<SignInUIState.SignInValidationError>,
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        // The cast only checks the type, and any other value throws ClassCastException, because
        // the event's fields are unused.
        value as SignInEvent.PhoneFocusChanged
        // The supplier is passed on without being invoked here.
        downstream.emit(SignInState.SignInValidation.PhoneValidation(validationErrors))
    }
}
