package com.torronor.majica.features.auth.personalinfo

import model.PersonalInfoEvent.FieldValidation
import app.personalinfo.model.PersonalInfoEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Cold flow: each collect call collects source again and emits one municipality validation event per
 * source event.
 */
internal class FocusChangedValidationFlow(
    private val source: Flow<PersonalInfoEvent>,
    private val validationErrors: () -> Set<PersonalInfoUiState.PersonalInfoValidationError>
) : Flow<FieldValidation.Municipality> {
    override suspend fun collect(collector: FlowCollector<FieldValidation.Municipality>) {
        source.collect(ValidationErrorsCollector(collector, validationErrors))
    }
}
