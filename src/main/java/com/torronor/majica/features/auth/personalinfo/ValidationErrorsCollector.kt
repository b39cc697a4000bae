package com.torronor.majica.features.auth.personalinfo

import app.personalinfo.model.PersonalInfoAction
import app.personalinfo.model.PersonalInfoEvent
import kotlinx.coroutines.flow.FlowCollector

internal class ValidationErrorsCollector<T>(
    private val collector: FlowCollector<PersonalInfoAction.Change.ValidationErrors>,
    private val validationErrors: () -> FieldErrors
) : FlowCollector<T> {
    /**
     * Each value becomes one ValidationErrors action that carries the validationErrors function
     * itself, not its result. Any non-CityFocusChanged value throws ClassCastException here.
     */
    override suspend fun emit(value: T) {
        // The upstream flow only carries city focus events.
        value as PersonalInfoEvent.CityFocusChanged
        collector.emit(
            PersonalInfoAction.Change.ValidationErrors(
                validationErrors
            )
        )
    }
}
