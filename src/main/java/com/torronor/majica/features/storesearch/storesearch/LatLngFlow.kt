/*
 * Maps each store search UI state to its current LatLng, emitting one coordinate for each state in
 * upstream order.
 */
package com.torronor.majica.features.storesearch.storesearch

import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.storesearch2.StoreSearchUiState

class LatLngFlow(private val upstream: Flow<StoreSearchUiState>) : Flow<LatLng> {
    override suspend fun collect(collector: FlowCollector<LatLng>) {
        upstream.collect { collector.emit(it.currentLatLng) }
    }
}
