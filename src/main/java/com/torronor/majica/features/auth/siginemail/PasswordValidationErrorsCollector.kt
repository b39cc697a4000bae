/*
 * Collector that answers each password focus change with a password validation-errors result
 * carrying the shared accessor, and emits it to the downstream collector.
 */
package com.torronor.majica.features.auth.siginemail

import app.auth.signinemail.SignInEmailEvent
import app.auth.signinemail.SignInEmailResult
import kotlinx.coroutines.flow.FlowCollector

class PasswordValidationErrorsCollector<T : SignInEmailEvent>(
    private val downstream: FlowCollector<SignInEmailResult.ValidationErrors.PasswordValidationErrors>,
    private val accessor: ValidationErrorsAccessor,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // T is unchecked, so any other event type fails this cast with ClassCastException.
        value as SignInEmailEvent.PasswordFocusChanged
        val result = SignInEmailResult.ValidationErrors.PasswordValidationErrors(
            accessor,
        )
        downstream.emit(result)
    }
}
