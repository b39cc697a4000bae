/*
 * On each collect, runs the source through CardNoFocusGainedCollector so only events with force
 * true arrive; the source's declared type matches the collector's cast.
 */
package com.torronor.majica.features.integrate.majica.card

import app.calveren.CardAuthInput
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CardNoFocusGainedFlow(
    private val source: Flow<CardAuthInput.CardNoFocusChanged>
) : Flow<CardAuthInput.CardNoFocusChanged> {

    override suspend fun collect(collector: FlowCollector<CardAuthInput.CardNoFocusChanged>) {
        source.collect(CardNoFocusGainedCollector(collector))
    }
}
