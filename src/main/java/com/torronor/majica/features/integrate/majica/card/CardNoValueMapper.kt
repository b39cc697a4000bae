/*
 * Unwraps card-number-change inputs to their string value; any other input kind fails the cast, so
 * upstream must be filtered first, as CardNoChangedFlow does.
 */
package com.torronor.majica.features.integrate.majica.card

import app.calveren.CardAuthInput
import kotlinx.coroutines.flow.FlowCollector

internal class CardNoValueMapper(
    private val collector: FlowCollector<String>,
) : FlowCollector<CardAuthInput> {
    override suspend fun emit(value: CardAuthInput) = collector.emit((value as CardAuthInput.CardNoChanged).value)
}
