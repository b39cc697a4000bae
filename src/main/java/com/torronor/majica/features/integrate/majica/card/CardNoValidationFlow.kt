/*
 * Turns a flow of raw card-number strings into validation results by collecting the upstream
 * through CardNoValidationMapper for each downstream collector.
 */
package com.torronor.majica.features.integrate.majica.card

import app.calveren.CardNoValidationResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class CardNoValidationFlow(
    private val upstream: Flow<String>,
) : Flow<CardNoValidationResult> {
    override suspend fun collect(collector: FlowCollector<CardNoValidationResult>) = upstream.collect(
        CardNoValidationMapper(collector)
    )
}
