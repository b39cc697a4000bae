/*
 * Converts each store-selection event into a location change that carries the event's coordinates,
 * tagged as the selected store.
 */
package com.torronor.majica.features.auth.store

import com.torronor.majica.features.map.LatLngType
import kotlinx.coroutines.flow.FlowCollector
import app.storeselection2.LocationChange
import app.storeselection2.StoreSelectionEvent

class SelectedStoreLatLngCollector(
    private val downstream: FlowCollector<LocationChange.LatLngChange>,
) : FlowCollector<StoreSelectionEvent.SelectStore> {

    override suspend fun emit(value: StoreSelectionEvent.SelectStore) {
        // The latLng is passed through unchanged, and only the type tag is fixed here.
        downstream.emit(LocationChange.LatLngChange(value.latLng, LatLngType.SELECTED_STORE))
    }
}
