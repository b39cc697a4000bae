/*
 * On each collect, runs the source through CardPinFocusGainedCollector so only events with force
 * true arrive; the source's declared type matches the collector's cast.
 */
package com.torronor.majica.features.integrate.majica.card

import app.calveren.CardAuthInput
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CardPinFocusGainedFlow(
    private val source: Flow<CardAuthInput.CardPinFocusChanged>
) : Flow<CardAuthInput.CardPinFocusChanged> {

    override suspend fun collect(collector: FlowCollector<CardAuthInput.CardPinFocusChanged>) {
        source.collect(CardPinFocusGainedCollector(collector))
    }
}
