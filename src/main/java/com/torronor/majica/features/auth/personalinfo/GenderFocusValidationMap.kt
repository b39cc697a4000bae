/*
 * Maps each gender focus-change event from upstream into a gender field-validation value for the
 * downstream collector.
 */
package com.torronor.majica.features.auth.personalinfo

import app.personalinfo.model.PersonalInfoEvent
import model.PersonalInfoEvent.FieldValidation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class GenderFocusValidationMap(private val upstream: Flow<PersonalInfoEvent.GenderFocusChanged>, private val validationErrors: () -> Set<PersonalInfoUiState.PersonalInfoValidationError>) : Flow<FieldValidation.Gender> {
    override suspend fun collect(collector: FlowCollector<FieldValidation.Gender>) {
        // Cold: every collect restarts upstream with a fresh wrapper, and upstream waits on each
        // downstream emit.
        upstream.collect(GenderFocusValidationMapCollector(collector, validationErrors))
    }
}
