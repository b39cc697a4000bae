/*
 * Wraps a flow of load states so that collecting it yields StoreInfoAndLatLng states tagged with
 * one fixed location change. Each element goes through a StoreInfoLatLngCollector.
 */
package com.torronor.majica.features.storesearch.storesearch

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.storesearch2.LocationAction
import app.storesearch2.StoreSearchPartialState
import state.LoadState

class StoreInfoLatLngFlow(  // : map 캡슐화
    private val upstream: Flow<LoadState<*>>,
    private val change: LocationAction.LatLngChange
) : Flow<StoreSearchPartialState.StoreInfoAndLatLng> {
    override suspend fun collect(collector: FlowCollector<StoreSearchPartialState.StoreInfoAndLatLng>) {
        upstream.collect(StoreInfoLatLngCollector(collector, change))
    }
}
