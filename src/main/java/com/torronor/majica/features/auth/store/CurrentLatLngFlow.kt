/*
 * Maps a flow of StoreSelectionUiState to a flow of their currentLatLng values, without dropping
 * repeats.
 */
package com.torronor.majica.features.auth.store

import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.storeselection2.StoreSelectionUiState

class CurrentLatLngFlow(
    private val source: Flow<StoreSelectionUiState>
) : Flow<LatLng> {
    override suspend fun collect(collector: FlowCollector<LatLng>) {
        // Each collect call starts a new collection of source.
        source.collect(CurrentLatLngCollector(collector))
    }
}
