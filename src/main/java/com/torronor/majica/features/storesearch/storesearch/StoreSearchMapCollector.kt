/*
 * Wraps each `LocationAction` in a `LocationPartialStateChange` and forwards it, one output per
 * input, with nothing dropped.
 */
package com.torronor.majica.features.storesearch.storesearch

import kotlinx.coroutines.flow.FlowCollector
import app.storesearch2.LocationAction
import app.storesearch2.StoreSearchPartialState.LocationPartialStateChange

class StoreSearchMapCollector(
    private val collector: FlowCollector<LocationPartialStateChange>
) : FlowCollector<LocationAction> {
    override suspend fun emit(value: LocationAction) =
        collector.emit(LocationPartialStateChange(value))
}
