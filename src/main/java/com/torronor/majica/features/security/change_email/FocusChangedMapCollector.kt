/*
 * Replaces each focus-changed event with an EmailValidation built from the validation-errors
 * accessor and emits it downstream, whatever the event's focus value.
 */
package com.torronor.majica.features.security.change_email

import app.changeemail.EmailValidation
import app.changeemail.LoginEvent
import kotlinx.coroutines.flow.FlowCollector

class FocusChangedMapCollector<T>(
    private val downstream: FlowCollector<EmailValidation>,
    private val validationErrorsAccessor: () -> Set<ChangeEmailUIState.ChangeEmailValidationError>
) : FlowCollector<T> {

    /**
     * The cast rejects any value that is not a focus-changed event with ClassCastException, and no
     * field of the event is read.
     */
    override suspend fun emit(value: T) {
        (value as LoginEvent.EmailFocusChangedEvent)
        downstream.emit(
            EmailValidation(
                validationErrorsAccessor
            )
        )
    }
}
