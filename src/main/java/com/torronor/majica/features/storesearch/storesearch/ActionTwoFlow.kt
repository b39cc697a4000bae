/*
 * Wraps an event flow so that collectors see only OnMapClick events. Filtering is lazy, and each
 * collect call starts a fresh upstream collection through an ActionTwoCollector.
 */
package com.torronor.majica.features.storesearch.storesearch

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.storesearch2.StoreSearchEvent

class ActionTwoFlow(
    private val upstream: Flow<StoreSearchEvent>
) : Flow<StoreSearchEvent> {
    override suspend fun collect(collector: FlowCollector<StoreSearchEvent>) {
        upstream.collect(
            ActionTwoCollector(
                collector
            )
        )
    }
}
