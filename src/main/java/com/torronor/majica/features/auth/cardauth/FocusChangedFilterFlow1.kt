package com.torronor.majica.features.auth.cardauth

import app.auth.cardauth.AuthEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FocusChangedFilterFlow1(
    private val upstream: Flow<AuthEvent.CardFocusChanged>
) : Flow<AuthEvent.CardFocusChanged> {

    /**
     * Only card focus events whose changedFocus is true reach the collector.
     */
    override suspend fun collect(collector: FlowCollector<AuthEvent.CardFocusChanged>) {
        upstream.collect(FocusChangedFilterFlow1Collector(collector))
    }
}
