/*
 * A flow that, on each collect, collects its upstream through CardNoChangedFilter, so downstream
 * sees only card-number-change inputs.
 */
package com.torronor.majica.features.integrate.majica.card

import app.calveren.CardAuthInput
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class CardNoChangedFlow(
    private val upstream: Flow<CardAuthInput>,
) : Flow<CardAuthInput> {
    override suspend fun collect(collector: FlowCollector<CardAuthInput>) = upstream.collect(
        CardNoChangedFilter(collector)
    )
}
