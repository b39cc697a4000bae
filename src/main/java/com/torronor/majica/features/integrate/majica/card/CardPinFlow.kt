/*
 * Maps card auth inputs to PIN strings lazily: each collection of this flow collects the source
 * through a fresh collector.
 */
package com.torronor.majica.features.integrate.majica.card

import app.calveren.CardAuthInput
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CardPinFlow constructor(
    private val ins: Flow<CardAuthInput>
) : Flow<String> {
    override suspend fun collect(
        collector: FlowCollector<String>
    ) {
        ins.collect(CardPinFlowCollector(collector))
    }
}
