/*
 * Turns a flow of SelectStore events into LatLngChange location actions through MapThreeCollector.
 * Chaining it after ActionThreeFlow means the cast in the collector always succeeds.
 */
package com.torronor.majica.features.storesearch.storesearch

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.storesearch2.LocationAction
import app.storesearch2.StoreSearchEvent

class MapThreeFlow(
    private val upstream: Flow<StoreSearchEvent>
) : Flow<LocationAction.LatLngChange> {
    override suspend fun collect(collector: FlowCollector<LocationAction.LatLngChange>) {
        upstream.collect(
            MapThreeCollector<Any?>(
                collector
            )
        )
    }
}
