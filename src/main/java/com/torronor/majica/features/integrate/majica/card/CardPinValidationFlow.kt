/*
 * Wraps a flow of PIN strings so each collection validates every emitted PIN and passes one result
 * downstream per input, in order.
 */
package com.torronor.majica.features.integrate.majica.card

import app.calveren.CardPinValidationResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CardPinValidationFlow constructor(
    private val cardPinInput: Flow<String>
) : Flow<CardPinValidationResult> {
    override suspend fun collect(collector: FlowCollector<CardPinValidationResult>) {
        cardPinInput.collect(CardPinValidationFlowCollector(collector))
    }
}
