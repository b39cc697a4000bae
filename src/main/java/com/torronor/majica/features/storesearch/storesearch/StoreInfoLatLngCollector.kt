/*
 * Attaches the coordinates and coordinate type of one location change to each load state it
 * receives, then forwards the combined partial state downstream.
 */
package com.torronor.majica.features.storesearch.storesearch

import kotlinx.coroutines.flow.FlowCollector
import app.storesearch2.LocationAction
import app.storesearch2.StoreSearchPartialState
import state.LoadState

/**
 * map내부 람다 구현.
 */
class StoreInfoLatLngCollector<T>(
    private val downstream: FlowCollector<StoreSearchPartialState.StoreInfoAndLatLng>,
    private val change: LocationAction.LatLngChange
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The load state is forwarded as it is, whatever its content type, so no store data is
        // read here.
        val result: LoadState<*> = value as LoadState<*>

        val complete = StoreSearchPartialState.StoreInfoAndLatLng(
            storeInfoState = result,
            latLng = change.latLng,
            latLngType = change.latLngType
        )
        return downstream.emit(complete)
    }
}
