/*
 * Collector adapter that pairs each incoming store list with the fixed StoreMap and forwards the
 * pair to the downstream collector.
 */
package com.torronor.majica.features.storesearch.storesearch

import com.torronor.majica.domain.model.Store
import kotlin.Pair
import kotlinx.coroutines.flow.FlowCollector
import storemap.StoreMap

class MapStoresPairCollector(
    private val downstream: FlowCollector<Pair<StoreMap, List<Store>>>,
    private val map: StoreMap
) : FlowCollector<List<Store>> {
    override suspend fun emit(value: List<Store>) {
        downstream.emit(map to value)
    }
}
