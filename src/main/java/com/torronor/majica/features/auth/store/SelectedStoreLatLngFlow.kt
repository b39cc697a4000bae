/*
 * Adapts a store-selection event flow into a location-change flow by collecting upstream through
 * the selected-store collector, lazily on each collect.
 */
package com.torronor.majica.features.auth.store

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.storeselection2.LocationChange
import app.storeselection2.StoreSelectionEvent

/** Turns every store-selection event of [upstream] into a selected-store location change. */
class SelectedStoreLatLngFlow(
    private val upstream: Flow<StoreSelectionEvent.SelectStore>,
) : Flow<LocationChange.LatLngChange> {

    override suspend fun collect(collector: FlowCollector<LocationChange.LatLngChange>) {
        // Emits one location change for each selection event, in upstream order, until upstream
        // completes.
        upstream.collect(SelectedStoreLatLngCollector(collector))
    }
}
