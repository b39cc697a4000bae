/*
 * Maps each date focus-change event from upstream into a date-of-birth field-validation value for
 * the downstream collector.
 */
package com.torronor.majica.features.auth.personalinfo

import app.personalinfo.model.PersonalInfoEvent
import model.PersonalInfoEvent.FieldValidation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class DateFocusValidationMap(private val upstream: Flow<PersonalInfoEvent.DateFocusChanged>, private val validationErrors: () -> Set<PersonalInfoUiState.PersonalInfoValidationError>) : Flow<FieldValidation.DateOfBirth> {
    override suspend fun collect(collector: FlowCollector<FieldValidation.DateOfBirth>) {
        // Cold: every collect restarts upstream with a fresh wrapper, and upstream waits on each
        // downstream emit.
        upstream.collect(DateFocusValidationMapCollector(collector, validationErrors))
    }
}
