/*
 * Forwards a gender validation value downstream for each incoming gender focus event; any other
 * value fails the cast with ClassCastException.
 */
package com.torronor.majica.features.auth.personalinfo

import app.personalinfo.model.PersonalInfoEvent
import model.PersonalInfoEvent.FieldValidation
import kotlinx.coroutines.flow.FlowCollector

internal class GenderFocusValidationMapCollector<T>(private val collector: FlowCollector<FieldValidation.Gender>, private val validationErrors: () -> Set<PersonalInfoUiState.PersonalInfoValidationError>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Every focus event becomes a validated state carrying the error supplier.
        value as PersonalInfoEvent.GenderFocusChanged
        // The supplier is passed uncalled, so errors are read when the consumer invokes it.
        collector.emit(FieldValidation.Gender(validationErrors))
    }
}
