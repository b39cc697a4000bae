/*
 * Passes only PIN-change inputs on to the wrapped collector and silently drops every other
 * CardAuthInput kind.
 */
package com.torronor.majica.features.integrate.majica.card

import app.calveren.CardAuthInput
import kotlinx.coroutines.flow.FlowCollector

internal class CardPinChangedFilter(
    private val collector: FlowCollector<CardAuthInput>,
) : FlowCollector<CardAuthInput> {
    override suspend fun emit(value: CardAuthInput) =
        if (value is CardAuthInput.CardPinChanged) collector.emit(value) else Unit
}
