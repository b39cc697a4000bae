/*
 * Exposes only the stores list from a StoreSelectionUiState flow, with one list per state,
 * including repeated or empty lists.
 */
package com.torronor.majica.features.auth.store

import com.torronor.majica.domain.model.Store
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.storeselection2.StoreSelectionUiState

class UiStateStoresFlow(
    private val source: Flow<StoreSelectionUiState>
) : Flow<List<Store>> {
    override suspend fun collect(collector: FlowCollector<List<Store>>) {
        // Collection of source starts on each collect call.
        source.collect(UiStateStoresCollector(collector))
    }
}
