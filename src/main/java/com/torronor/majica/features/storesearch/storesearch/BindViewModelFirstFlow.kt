/*
 * Passes on only the StoreMap from each upstream pair and drops the second element, so every call
 * to collect starts a new collection of the upstream.
 */
package com.torronor.majica.features.storesearch.storesearch

import kotlin.Pair
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import storemap.StoreMap

class BindViewModelFirstFlow(
    private val upstream: Flow<Pair<StoreMap, Any?>>
) : Flow<StoreMap> {
    override suspend fun collect(collector: FlowCollector<StoreMap>) {
        upstream.collect { (map, _) -> collector.emit(map) }
    }
}
