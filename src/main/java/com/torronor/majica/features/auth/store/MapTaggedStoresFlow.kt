/*
 * Turns a flow of store lists into a flow of (map, list) pairs, one per list, for code that needs
 * the map alongside the stores.
 */
package com.torronor.majica.features.auth.store

import com.torronor.majica.domain.model.Store
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MapTaggedStoresFlow(
    private val source: Flow<List<Store>>,
    private val map: com.google.android.gms.maps.GoogleMap
) : Flow<Pair<com.google.android.gms.maps.GoogleMap, List<Store>>> {
    override suspend fun collect(collector: FlowCollector<Pair<com.google.android.gms.maps.GoogleMap, List<Store>>>) {
        // An empty list is still forwarded, as (map, emptyList).
        source.collect(MapTaggedStoresCollector(collector, map))
    }
}
