/*
 * Maps each upstream event to a StoreSearchStateLoading state through MapTwoCollector. Chained
 * after ActionTwoFlow, it yields one loading state per map click, and each collect call subscribes
 * to the upstream anew.
 */
package com.torronor.majica.features.storesearch.storesearch

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.storesearch2.StoreSearchEvent
import app.storesearch2.StoreSearchPartialState

class MapTwoFlow(
    private val upstream: Flow<StoreSearchEvent>
) : Flow<StoreSearchPartialState.StoreSearchStateLoading> {
    override suspend fun collect(collector: FlowCollector<StoreSearchPartialState.StoreSearchStateLoading>) {
        upstream.collect(
            MapTwoCollector<Any?>(
                collector
            )
        )
    }
}
