/*
 * Adapts a refresh event flow into a loading-state flow by routing collection through the
 * loading-state collector, so nothing runs until collect is called.
 */
package com.torronor.majica.features.auth.store

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.storeselection2.StoreSelectionEvent
import app.storeselection2.StoreSelectionState

/** Turns every refresh event of [upstream] into the loading state. */
class RefreshLoadingStateFlow(
    private val upstream: Flow<StoreSelectionEvent.Refresh>,
) : Flow<StoreSelectionState.StoreLoadingState> {

    override suspend fun collect(collector: FlowCollector<StoreSelectionState.StoreLoadingState>) {
        // Suspends until upstream completes and emits loading once for each refresh, in upstream
        // order.
        upstream.collect(RefreshLoadingStateCollector(collector))
    }
}
