/*
 * `LocationAction` flow that yields the source's actions minus every `LatLngChange`; each
 * `collect` call starts a fresh collection of the source through `StoreSearchFilterNotCollector`.
 */
package com.torronor.majica.features.storesearch.storesearch

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.storesearch2.LocationAction

class StoreSearchFilterNotFlow(
    private val source: Flow<LocationAction>
) : Flow<LocationAction> {
    override suspend fun collect(collector: FlowCollector<LocationAction>) {
        source.collect(StoreSearchFilterNotCollector(collector))
    }
}
