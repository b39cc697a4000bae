/*
 * Forwards only the StoreSearchEvent.SelectStore events it receives to the wrapped collector and
 * drops every other event.
 */
package com.torronor.majica.features.storesearch.storesearch

import kotlinx.coroutines.flow.FlowCollector
import app.storesearch2.StoreSearchEvent

class ActionThreeCollector<T>(
    private val collector: FlowCollector<T>
) : FlowCollector<StoreSearchEvent> {
    override suspend fun emit(value: StoreSearchEvent) {
        if (value is StoreSearchEvent.SelectStore) collector.emit(value as T)
    }
}
