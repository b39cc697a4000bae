/*
 * Checks each emitted string and forwards it, with any validation error, to the wrapped downstream
 * collector, giving one result per input.
 */
package com.torronor.majica.features.auth.cardlogin

import app.cardlogin.PinnoValidationResult
import kotlinx.coroutines.flow.FlowCollector

class PinnoValidationCollector(
    private val downstream: FlowCollector<PinnoValidationResult>
) : FlowCollector<String> {
    
    override suspend fun emit(value: String) {
        val validationError = when {
            value.isEmpty() -> CardLoginUIState.CardLoginValidationError.EMPTY_PINNO
            // Emptiness is checked first, so an empty string gets the empty error; other lengths
            // than 4, such as "123", fail; four characters give null.
            value.length != 4 -> CardLoginUIState.CardLoginValidationError.INVALID_LENGTH_PINNO
            else -> null
        }
        
        downstream.emit(PinnoValidationResult(
            value,
            validationError
        ))
    }
}
