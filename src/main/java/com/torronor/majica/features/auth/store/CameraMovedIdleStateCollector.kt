/*
 * Collector that answers each camera-moved event by emitting the idle state downstream.
 */
package com.torronor.majica.features.auth.store

import kotlinx.coroutines.flow.FlowCollector
import app.storeselection2.StoreSelectionEvent
import app.storeselection2.StoreSelectionState

class CameraMovedIdleStateCollector(
    private val downstream: FlowCollector<StoreSelectionState.StoreIdleState>,
) : FlowCollector<StoreSelectionEvent.CameraMoved> {

    override suspend fun emit(value: StoreSelectionEvent.CameraMoved) {
        // The event itself is never read, so repeated events yield repeated idle emissions.
        downstream.emit(StoreSelectionState.StoreIdleState.INSTANCE)
    }
}
