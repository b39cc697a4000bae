/*
 * Passes every value on to the wrapped collector unchanged except `LatLngChange` values, which are
 * dropped.
 */
package com.torronor.majica.features.storesearch.storesearch

import kotlinx.coroutines.flow.FlowCollector
import app.storesearch2.LocationAction.LatLngChange

class StoreSearchFilterNotCollector<T>(
    private val collector: FlowCollector<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value !is LatLngChange) collector.emit(value)
    }
}
