/*
 * Forwards the currentLatLng of each incoming StoreSelectionUiState to a wrapped LatLng collector,
 * with one emit per value.
 */
package com.torronor.majica.features.auth.store

import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.flow.FlowCollector
import app.storeselection2.StoreSelectionUiState

class CurrentLatLngCollector<T>(
    private val collector: FlowCollector<LatLng>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        return collector.emit(
            run {
                // A value that is not a StoreSelectionUiState fails this cast with
                // ClassCastException.
                val it = value as StoreSelectionUiState
                val result = it.currentLatLng
                result
            }
        )
    }
}
