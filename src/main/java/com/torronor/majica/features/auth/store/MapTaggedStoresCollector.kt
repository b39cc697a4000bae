/*
 * Pairs each incoming store list with the GoogleMap held at construction and emits (map, list) to
 * the wrapped collector; MapTaggedStoresFlow installs it.
 */
package com.torronor.majica.features.auth.store

import com.torronor.majica.domain.model.Store
import kotlinx.coroutines.flow.FlowCollector

class MapTaggedStoresCollector<T>(
    private val collector: FlowCollector<Pair<com.google.android.gms.maps.GoogleMap, List<Store>>>,
    private val map: com.google.android.gms.maps.GoogleMap
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        return collector.emit(
            run {
                // Only List is checked at runtime, not the element type, so a list of other items
                // passes this cast.
                val it = value as List<Store>
                val result = map to it
                result
            }
        )
    }
}
