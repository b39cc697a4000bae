package com.torronor.majica.features.auth.personalinfo

import app.personalinfo.model.PersonalInfoEvent
import model.PersonalInfoFieldState
import kotlinx.coroutines.flow.FlowCollector

internal class FocusMap10Collector<T>(private val collector: FlowCollector<PersonalInfoFieldState.Validated.Address>, private val validationErrors: () -> Any?) : FlowCollector<T> {
    /**
     * The cast only checks the type and throws ClassCastException otherwise; the event's fields
     * are never read here.
     */
    override suspend fun emit(value: T) {
        // Every focus event becomes a validated state carrying the error supplier.
        value as PersonalInfoEvent.AddressFocusChanged
        // The supplier itself is passed, so validationErrors is not called at emit time.
        collector.emit(PersonalInfoFieldState.Validated.Address(validationErrors))
    }
}
