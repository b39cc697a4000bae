/*
 * Maps each focus-changed event to a PasswordValidationState for the downstream collector. The
 * event's own contents are ignored, and each state is built from the validation-errors accessor
 * supplied at construction.
 */
package com.torronor.majica.features.account.password

import app.ui.password.PasswordEvent
import app.ui.password.PasswordValidationState
import kotlinx.coroutines.flow.FlowCollector

class FocusChangedMapCollector(
    private val collector: FlowCollector<PasswordValidationState>,
    private val validationErrorsAccessor: () -> Set<AccountPasswordValidationError>
) : FlowCollector<PasswordEvent.PasswordFocusChangedEvent> {

    override suspend fun emit(value: PasswordEvent.PasswordFocusChangedEvent) {
        collector.emit(PasswordValidationState(validationErrorsAccessor))
    }
}
