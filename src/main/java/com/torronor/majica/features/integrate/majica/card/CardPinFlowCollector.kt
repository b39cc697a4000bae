/*
 * Forwards the value of each CardPinChanged input to the wrapped collector, so upstream must emit
 * only that input subtype.
 */
package com.torronor.majica.features.integrate.majica.card

import app.calveren.CardAuthInput
import kotlinx.coroutines.flow.FlowCollector

class CardPinFlowCollector constructor(
    private val collector: FlowCollector<String>
) : FlowCollector<CardAuthInput> {
    override suspend fun emit(value: CardAuthInput) {
        collector.emit((value as CardAuthInput.CardPinChanged).value)
    }
}
