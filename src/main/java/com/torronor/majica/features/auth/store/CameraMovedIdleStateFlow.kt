/*
 * Adapts a camera-moved event flow into an idle-state flow by routing collection through the
 * idle-state collector, so nothing runs until collect is called.
 */
package com.torronor.majica.features.auth.store

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.storeselection2.StoreSelectionEvent
import app.storeselection2.StoreSelectionState

/** Turns every camera-moved event of [upstream] into the idle state. */
class CameraMovedIdleStateFlow(
    private val upstream: Flow<StoreSelectionEvent.CameraMoved>,
) : Flow<StoreSelectionState.StoreIdleState> {

    override suspend fun collect(collector: FlowCollector<StoreSelectionState.StoreIdleState>) {
        // Suspends until upstream completes and emits idle once for each event, in upstream order.
        upstream.collect(CameraMovedIdleStateCollector(collector))
    }
}
