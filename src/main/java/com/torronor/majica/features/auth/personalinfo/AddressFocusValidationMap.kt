/*
 * Maps each address focus-change event from upstream into an address field-validation value for
 * the downstream collector.
 */
package com.torronor.majica.features.auth.personalinfo

import app.personalinfo.model.PersonalInfoEvent
import model.PersonalInfoEvent.FieldValidation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class AddressFocusValidationMap(private val upstream: Flow<PersonalInfoEvent.AddressFocusChanged>, private val validationErrors: () -> Set<PersonalInfoUiState.PersonalInfoValidationError>) : Flow<FieldValidation.Address> {
    override suspend fun collect(collector: FlowCollector<FieldValidation.Address>) {
        // Cold: every collect restarts upstream with a fresh wrapper, and upstream waits on each
        // downstream emit.
        upstream.collect(AddressFocusValidationMapCollector(collector, validationErrors))
    }
}
