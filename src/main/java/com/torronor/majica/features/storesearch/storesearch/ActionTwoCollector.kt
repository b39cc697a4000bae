/*
 * Forwards only StoreSearchEvent.OnMapClick events to the wrapped collector and silently drops
 * every other event.
 */
package com.torronor.majica.features.storesearch.storesearch

import kotlinx.coroutines.flow.FlowCollector
import app.storesearch2.StoreSearchEvent

class ActionTwoCollector<T>(
    private val collector: FlowCollector<T>
) : FlowCollector<StoreSearchEvent> {
    override suspend fun emit(value: StoreSearchEvent) {
        if (value is StoreSearchEvent.OnMapClick) collector.emit(value as T)
    }
}
