package com.torronor.majica.features.auth.personalinfo

import app.personalinfo.model.PersonalInfoAction
import app.personalinfo.model.PersonalInfoEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Cold flow: each collect call collects source again and emits one ValidationErrors action per
 * source event.
 */
internal class FocusChangedValidationFlow(
    private val source: Flow<PersonalInfoEvent>,
    private val validationErrors: () -> FieldErrors
) : Flow<PersonalInfoAction.Change.ValidationErrors> {
    override suspend fun collect(collector: FlowCollector<PersonalInfoAction.Change.ValidationErrors>) {
        source.collect(ValidationErrorsCollector(collector, validationErrors))
    }
}
