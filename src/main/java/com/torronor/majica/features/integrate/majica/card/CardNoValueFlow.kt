/*
 * Maps a flow of card inputs to bare card-number strings by collecting the upstream through
 * CardNoValueMapper.
 */
package com.torronor.majica.features.integrate.majica.card

import app.calveren.CardAuthInput
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class CardNoValueFlow(
    private val upstream: Flow<CardAuthInput>,
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) = upstream.collect(
        CardNoValueMapper(collector)
    )
}
