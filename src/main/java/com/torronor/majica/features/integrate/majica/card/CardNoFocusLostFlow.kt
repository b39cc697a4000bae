package com.torronor.majica.features.integrate.majica.card

import app.calveren.CardAuthInput
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CardNoFocusLostFlow(
    private val source: Flow<CardAuthInput.CardNoFocusChanged>
) : Flow<CardAuthInput.CardNoFocusChanged> {

    /**
     * Complement of CardNoFocusGainedFlow: on the same source, every event passes exactly one of the
     * two.
     */
    override suspend fun collect(collector: FlowCollector<CardAuthInput.CardNoFocusChanged>) {
        source.collect(CardNoFocusLostCollector(collector))
    }
}
