/*
 * Wraps an event flow so that collectors see only SelectStore events. Each collect call starts a
 * fresh upstream collection through an ActionThreeCollector.
 */
package com.torronor.majica.features.storesearch.storesearch

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.storesearch2.StoreSearchEvent

class ActionThreeFlow(
    private val upstream: Flow<StoreSearchEvent>
) : Flow<StoreSearchEvent> {
    override suspend fun collect(collector: FlowCollector<StoreSearchEvent>) {
        upstream.collect(
            ActionThreeCollector(
                collector
            )
        )
    }
}
