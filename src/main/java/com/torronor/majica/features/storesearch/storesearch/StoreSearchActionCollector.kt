/*
 * Passes on only `OnAppPermissionSettings` values to the wrapped collector and silently drops
 * every other value.
 */
package com.torronor.majica.features.storesearch.storesearch

import kotlinx.coroutines.flow.FlowCollector
import app.storesearch2.StoreSearchEvent.OnAppPermissionSettings

class StoreSearchActionCollector<T>(
    private val collector: FlowCollector<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The `when` has no `else` branch, so any other value reaches no collector.
        when (value) {
            is OnAppPermissionSettings -> collector.emit(value)
        }
    }

}
