/*
 * A flow that, on each collect, collects its upstream through CardPinChangedFilter, so downstream
 * sees only PIN-change inputs.
 */
package com.torronor.majica.features.integrate.majica.card

import app.calveren.CardAuthInput
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class CardPinChangedFlow(
    private val upstream: Flow<CardAuthInput>,
) : Flow<CardAuthInput> {
    override suspend fun collect(collector: FlowCollector<CardAuthInput>) = upstream.collect(
        CardPinChangedFilter(collector)
    )
}
