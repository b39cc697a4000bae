/*
 * Collector that answers each refresh event by emitting the loading state downstream.
 */
package com.torronor.majica.features.auth.store

import kotlinx.coroutines.flow.FlowCollector
import app.storeselection2.StoreSelectionEvent
import app.storeselection2.StoreSelectionState

class RefreshLoadingStateCollector(
    private val downstream: FlowCollector<StoreSelectionState.StoreLoadingState>,
) : FlowCollector<StoreSelectionEvent.Refresh> {

    override suspend fun emit(value: StoreSelectionEvent.Refresh) {
        // The event itself is never read, so repeated refreshes yield repeated loading emissions.
        downstream.emit(StoreSelectionState.StoreLoadingState.INSTANCE)
    }
}
