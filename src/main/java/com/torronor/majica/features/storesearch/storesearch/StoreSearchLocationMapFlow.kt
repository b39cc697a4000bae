/*
 * Flow that collects the source of location results through `StoreSearchLocationMapCollector`, so
 * collectors receive `LocationAction` values. The view model is passed along only for the log tag.
 */
package com.torronor.majica.features.storesearch.storesearch

import android.location.Location
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import result.Result2
import app.storesearch2.LocationAction

class StoreSearchLocationMapFlow(
    private val source: Flow<Result2<Location?, Throwable>>,
    private val model: StoreSearchViewModel
) : Flow<LocationAction> {
    override suspend fun collect(collector: FlowCollector<LocationAction>) {
        source.collect(StoreSearchLocationMapCollector(collector, model))
    }
}
