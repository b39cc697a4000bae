/*
 * Turns a LatLng flow into a flow of (map, LatLng) pairs, so downstream code gets the map with
 * each position.
 */
package com.torronor.majica.features.auth.store

import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MapTaggedLatLngFlow(
    private val source: Flow<LatLng>,
    private val map: com.google.android.gms.maps.GoogleMap
) : Flow<Pair<com.google.android.gms.maps.GoogleMap, LatLng>> {
    override suspend fun collect(collector: FlowCollector<Pair<com.google.android.gms.maps.GoogleMap, LatLng>>) {
        // The same map instance is attached to every pair emitted during this collection.
        source.collect(MapTaggedLatLngCollector(collector, map))
    }
}
