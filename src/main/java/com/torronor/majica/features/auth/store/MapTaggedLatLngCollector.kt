/*
 * Pairs each incoming LatLng with the GoogleMap given at construction and emits the pair to the
 * wrapped collector; MapTaggedLatLngFlow installs it.
 */
package com.torronor.majica.features.auth.store

import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.flow.FlowCollector

class MapTaggedLatLngCollector<T>(
    private val collector: FlowCollector<Pair<com.google.android.gms.maps.GoogleMap, LatLng>>,
    private val map: com.google.android.gms.maps.GoogleMap
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        return collector.emit(
            run {
                // A value that is not a LatLng fails this cast.
                val it = value as LatLng
                val result = map to it
                result
            }
        )
    }
}
