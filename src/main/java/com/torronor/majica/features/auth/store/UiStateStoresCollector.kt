/*
 * Forwards the stores list of each incoming StoreSelectionUiState to a wrapped List<Store>
 * collector, for use by UiStateStoresFlow.
 */
package com.torronor.majica.features.auth.store

import com.torronor.majica.domain.model.Store
import kotlinx.coroutines.flow.FlowCollector
import app.storeselection2.StoreSelectionUiState

class UiStateStoresCollector<T>(
    private val collector: FlowCollector<List<Store>>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        return collector.emit(
            run {
                // Other value types throw ClassCastException.
                val it = value as StoreSelectionUiState
                val result = it.stores
                result
            }
        )
    }
}
