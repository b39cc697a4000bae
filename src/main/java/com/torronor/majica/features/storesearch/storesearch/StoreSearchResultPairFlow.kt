/*
 * Pairs every upstream search result with the fixed (StoreMap, View) pair given at construction,
 * so downstream receives nested pairs shaped ((map, view), result) in upstream order.
 */
package com.torronor.majica.features.storesearch.storesearch

import android.view.View
import kotlin.Pair
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import storemap.StoreMap
import app.storesearch2.StoreSearchResult

class StoreSearchResultPairFlow(
    private val upstream: Flow<StoreSearchResult>,
    private val pair: Pair<StoreMap, View>
) : Flow<Pair<Pair<StoreMap, View>, StoreSearchResult>> {
    override suspend fun collect(
        collector: FlowCollector<Pair<Pair<StoreMap, View>, StoreSearchResult>>
    ) {
        upstream.collect { result -> collector.emit(pair to result) }
    }
}
