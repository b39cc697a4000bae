/*
 * Maps each card focus event to one CardAuthCardValidation result built from the validationErrors
 * supplier and emits it downstream, so downstream gets exactly one result per event.
 */
package com.torronor.majica.features.auth.cardauth

import app.auth.cardauth.AuthEvent
import app.auth.cardauth.CardAuthResult
import kotlinx.coroutines.flow.FlowCollector

class UntypedCardFocusValidationCollector<T>(
    private val downstream: FlowCollector<Any?>,
    private val validationErrors: () -> Set<CardAuthUIState.CardAuthValidationError>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Each card focus event becomes a card validation result
        value as AuthEvent.CardFocusChanged
        val result = CardAuthResult.CardAuthValidation.CardAuthCardValidation(validationErrors)
        downstream.emit(result)
    }
}
