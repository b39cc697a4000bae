/*
 * Turns every focus-change action into one ValidationErrors value that wraps the supplied error
 * accessor, so the error set is read when that accessor is later invoked rather than when focus
 * changed.
 */
package com.torronor.majica.features.security.change_phone_number

import app.security.phone.ChangePhoneAction
import phone.ValidationErrors
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FocusChangedMapFlow(
    private val upstream: Flow<ChangePhoneAction>,
    private val validationErrors: () -> Set<ChangePhoneNumberUIState.ChangePhoneNumberValidationError>
) : Flow<ValidationErrors> {
    override suspend fun collect(collector: FlowCollector<ValidationErrors>) {
        upstream.collect {
            // The cast requires an upstream of only PhoneFocusChanged actions; anything else
            // throws.
            val phoneFocusChanged = (it as ChangePhoneAction.PhoneFocusChanged)
            // The accessor itself is emitted, not a snapshot of the errors
            collector.emit(
                ValidationErrors(
                    validationErrors
                )
            )
        }
    }
}
