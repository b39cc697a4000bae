/*
 * Converts each selected-store event into a LatLngChange that carries the store's coordinates,
 * tagged as LatLngType.SELECTED_STORE.
 */
package com.torronor.majica.features.storesearch.storesearch

import com.torronor.majica.features.map.LatLngType
import kotlinx.coroutines.flow.FlowCollector
import app.storesearch2.LocationAction
import app.storesearch2.StoreSearchEvent

class MapThreeCollector<T>(
    private val collector: FlowCollector<LocationAction.LatLngChange>
) : FlowCollector<StoreSearchEvent> {
    override suspend fun emit(value: StoreSearchEvent) {
        // Only SelectStore events may arrive here, because any other type throws
        // ClassCastException. ActionThreeFlow produces exactly such a stream.
        val event = value as StoreSearchEvent.SelectStore
        collector.emit(LocationAction.LatLngChange(event.latLng, LatLngType.SELECTED_STORE))
    }
}
