/*
 * Emits the shared StoreSearchStateLoading instance once for every event it receives and ignores
 * the event's contents.
 */
package com.torronor.majica.features.storesearch.storesearch

import kotlinx.coroutines.flow.FlowCollector
import app.storesearch2.StoreSearchEvent
import app.storesearch2.StoreSearchPartialState

class MapTwoCollector<T>(
    private val collector: FlowCollector<StoreSearchPartialState.StoreSearchStateLoading>
) : FlowCollector<StoreSearchEvent> {
    override suspend fun emit(value: StoreSearchEvent) {
        // The cast requires a stream of OnMapClick events only, as ActionTwoFlow produces. Any
        // other event throws ClassCastException.
        val event = value as StoreSearchEvent.OnMapClick
        collector.emit(StoreSearchPartialState.StoreSearchStateLoading.INSTANCE)
    }
}
