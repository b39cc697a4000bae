/*
 * Maps an event flow to StoreSearchStateEmpty states, one per upstream event, through
 * MapOneCollector. Nothing runs until collect is called, and an upstream carrying any event other
 * than OnBackPressed fails with a cast exception.
 */
package com.torronor.majica.features.storesearch.storesearch

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.storesearch2.StoreSearchEvent
import app.storesearch2.StoreSearchPartialState

class MapOneFlow(
    private val upstream: Flow<StoreSearchEvent>
) : Flow<StoreSearchPartialState.StoreSearchStateEmpty> {
    override suspend fun collect(collector: FlowCollector<StoreSearchPartialState.StoreSearchStateEmpty>) {
        upstream.collect(
            MapOneCollector<Any?>(
                collector
            )
        )
    }
}
