package com.torronor.majica.features.auth.personalinfo

import model.PersonalInfoEvent.FieldValidation
import app.personalinfo.model.PersonalInfoEvent
import kotlinx.coroutines.flow.FlowCollector

internal class ValidationErrorsCollector<T>(
    private val collector: FlowCollector<FieldValidation.Municipality>,
    private val validationErrors: () -> Set<PersonalInfoUiState.PersonalInfoValidationError>
) : FlowCollector<T> {
    /**
     * Each value becomes one municipality validation event that carries the validationErrors function
     * itself, not its result. Any non-CityFocusChanged value throws ClassCastException here.
     */
    override suspend fun emit(value: T) {
        // The upstream flow only carries city focus events.
        value as PersonalInfoEvent.CityFocusChanged
        collector.emit(
            FieldValidation.Municipality(
                validationErrors
            )
        )
    }
}
