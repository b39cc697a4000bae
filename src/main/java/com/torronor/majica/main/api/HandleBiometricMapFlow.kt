/*
 * Cold Flow of Event that, on each collect, collects the untyped upstream again through a fresh
 * HandleBiometricMapCollector that wraps the caller's collector.
 */
package com.torronor.majica.main.api

import action.Event
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class HandleBiometricMapFlow(
    private val upstream: Flow<*>,

    ) : Flow<Event> {
    override suspend fun collect(
        collector: FlowCollector<Event>
    ) {

        upstream.collect(
            HandleBiometricMapCollector(
                downstream = collector,
            )
        )
    }
}
