/*
 * Emits the StoreMap of each map-and-view pair from the source and drops the view, one emission
 * per pair.
 */
package com.torronor.majica.features.storesearch.storesearch

import android.view.View
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import maps.StoreMap

class GoogleMapFlow(private val source: Flow<Pair<StoreMap, View>>) : Flow<StoreMap> {
    override suspend fun collect(collector: FlowCollector<StoreMap>) {
        // The same map emitted twice passes through both times, not filtered.
        source.collect { mapViewPair -> collector.emit(mapViewPair.first) }
    }
}
