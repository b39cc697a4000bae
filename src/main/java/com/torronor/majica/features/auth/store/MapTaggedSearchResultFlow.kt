/*
 * Wraps a SearchStoreResult flow so that each result reaches downstream tagged with the GoogleMap
 * and View given at construction, through MapTaggedSearchResultCollector.
 */
package com.torronor.majica.features.auth.store

import android.view.View
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.storeselection2.SearchStoreResult

class MapTaggedSearchResultFlow(
    private val source: Flow<SearchStoreResult>,
    private val pair: Pair<com.google.android.gms.maps.GoogleMap, View>
) : Flow<Pair<Pair<com.google.android.gms.maps.GoogleMap, View>, SearchStoreResult>> {
    override suspend fun collect(collector: FlowCollector<Pair<Pair<com.google.android.gms.maps.GoogleMap, View>, SearchStoreResult>>) {
        // Emits happen in source order on the collecting coroutine, and no buffering is added.
        source.collect(MapTaggedSearchResultCollector(collector, pair))
    }
}
