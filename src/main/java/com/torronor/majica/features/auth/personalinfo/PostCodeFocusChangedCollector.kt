/*
 * Turns each postcode focus-change event into one postal code field-validation event; the event's
 * own contents are never read.
 */
package com.torronor.majica.features.auth.personalinfo

import app.personalinfo.model.PersonalInfoEvent
import model.PersonalInfoEvent.FieldValidation
import kotlinx.coroutines.flow.FlowCollector

internal class PostCodeFocusChangedCollector(
    private val downstream: FlowCollector<FieldValidation.PostalCode>,
    private val validationErrors: () -> Set<PersonalInfoUiState.PersonalInfoValidationError>
) : FlowCollector<PersonalInfoEvent.PostCodeFocusChanged> {
    /**
     * The lambda returns a non-null set, unlike the nullable error type the other fields use. It
     * is passed positionally and left uncalled, so errors are read later by the receiver.
     */
    override suspend fun emit(value: PersonalInfoEvent.PostCodeFocusChanged) {
        downstream.emit(FieldValidation.PostalCode(validationErrors))
    }
}
