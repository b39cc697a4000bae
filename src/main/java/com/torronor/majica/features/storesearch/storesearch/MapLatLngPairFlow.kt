/*
 * Pairs each upstream LatLng with the same StoreMap given at construction and emits one (map,
 * latLng) pair for each coordinate, in upstream order.
 */
package com.torronor.majica.features.storesearch.storesearch

import com.google.android.gms.maps.model.LatLng
import kotlin.Pair
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import storemap.StoreMap

class MapLatLngPairFlow(
    private val upstream: Flow<LatLng>,
    private val map: StoreMap
) : Flow<Pair<StoreMap, LatLng>> {
    override suspend fun collect(collector: FlowCollector<Pair<StoreMap, LatLng>>) {
        upstream.collect { latLng -> collector.emit(map to latLng) }
    }
}
