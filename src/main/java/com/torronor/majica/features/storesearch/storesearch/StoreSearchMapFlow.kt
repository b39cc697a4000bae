/*
 * Flow that collects the `LocationAction` source through `StoreSearchMapCollector`, so collectors
 * receive each action wrapped in a `LocationPartialStateChange`. Every `collect` call starts a
 * fresh collection of the source.
 */
package com.torronor.majica.features.storesearch.storesearch

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.storesearch2.LocationAction
import app.storesearch2.StoreSearchPartialState.LocationPartialStateChange

class StoreSearchMapFlow(
    private val source: Flow<LocationAction>
) : Flow<LocationPartialStateChange> {
    override suspend fun collect(collector: FlowCollector<LocationPartialStateChange>) {
        source.collect(StoreSearchMapCollector(collector))
    }
}
