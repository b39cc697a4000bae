/*
 * Turns each email focus-change event into one email validation-errors result, whatever the event
 * holds.
 */
package com.torronor.majica.features.auth.siginemail

import app.auth.signinemail.SignInEmailEvent
import app.auth.signinemail.SignInEmailResult
import kotlinx.coroutines.flow.FlowCollector

class MapValidationErrorsCollector(private val downstream: FlowCollector<SignInEmailResult>, private val validationErrors: () -> Set<SignInEmailUIState.SignInEmailValidationError>) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // The cast only checks the type: a null value, or any other type, throws
        // ClassCastException.
        value as SignInEmailEvent.EmailFocusChanged
        // The validationErrors function itself is passed on, not its result, so this collector
        // never calls it.
        downstream.emit(SignInEmailResult.ValidationErrors.EmailValidationErrors(validationErrors))
    }

}
