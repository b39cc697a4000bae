/*
 * Exposes only the isExpandedStore flag of each UI state as a Boolean flow, emitting once per
 * upstream state, repeats included.
 */
package com.torronor.majica.features.auth.store

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.storeselection2.StoreSelectionUiState

class ExpandedStoreFlow(
    private val uiState: Flow<StoreSelectionUiState>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        uiState.collect { state -> collector.emit(state.isExpandedStore) }
    }
}
