/*
 * Pairs each SearchStoreResult with a fixed (GoogleMap, View) pair and emits nested pairs such as
 * ((map, view), result) to the wrapped collector.
 */
package com.torronor.majica.features.auth.store

import android.view.View
import kotlinx.coroutines.flow.FlowCollector
import app.storeselection2.SearchStoreResult

class MapTaggedSearchResultCollector<T>(
    private val collector: FlowCollector<Pair<Pair<com.google.android.gms.maps.GoogleMap, View>, SearchStoreResult>>,
    private val pair: Pair<com.google.android.gms.maps.GoogleMap, View>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Any other value type throws here.
        val it = value as SearchStoreResult
        collector.emit(pair to it)
    }
}
