/*
 * Turns each incoming event into the shared StoreSearchStateEmpty instance, with one emission per
 * event.
 */
package com.torronor.majica.features.storesearch.storesearch

import kotlinx.coroutines.flow.FlowCollector
import app.storesearch2.StoreSearchEvent
import app.storesearch2.StoreSearchPartialState

class MapOneCollector<T>(
    private val collector: FlowCollector<StoreSearchPartialState.StoreSearchStateEmpty>
) : FlowCollector<StoreSearchEvent> {
    override suspend fun emit(value: StoreSearchEvent) {
        // The upstream must carry only OnBackPressed events, because any other type makes this
        // cast throw ClassCastException and ends the collection.
        val event = value as StoreSearchEvent.OnBackPressed
        collector.emit(StoreSearchPartialState.StoreSearchStateEmpty.INSTANCE)
    }
}
