/*
 * Validates each PIN string and emits a result pairing the PIN with an error, or with null when it
 * passes.
 */
package com.torronor.majica.features.integrate.majica.card

import app.calveren.CardPinValidationResult
import kotlinx.coroutines.flow.FlowCollector

class CardPinValidationFlowCollector constructor(
    private val collector: FlowCollector<CardPinValidationResult>
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        // Empty is checked first, so "" gets EMPTY_CARD_PIN rather than a length error; "123" gets
        // INVALID_LENGTH_CARD_PIN, and "1234" passes.
        val pinError = if (value.isEmpty()) {
            CardAuthenticationUIState.AuthenticationValidateError.EMPTY_CARD_PIN
        } else if (value.length < 4) {
            CardAuthenticationUIState.AuthenticationValidateError.INVALID_LENGTH_CARD_PIN
        } else {
            null
        }
        collector.emit(
            CardPinValidationResult(value, pinError)
        )
    }
}
