package com.torronor.majica.features.auth.store

import app.dialog.LoadingDialogs
import logging.Logger2
import app.storeselection2.StoreSelectionUiState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Renders the loading state, the map visibility and the layout for each UI state.
 */
class ModelStateEmitterLifecycle(
    private val fragment: StoreSelectionFragment
): FlowCollector<StoreSelectionUiState> {

    /**
     * with(fragment) resolves logTag, showMap, hideMap and updateLayout against the fragment.
     */
    override suspend fun emit(value: StoreSelectionUiState): Unit = with(fragment) {
        Logger2.setTag(logTag)
        Logger2.log("bindViewModel: state=$value")
        LoadingDialogs.renderLoadingUI(this, value.isLoading)
        if (value.isMapVisible) showMap() else hideMap()
        // Runs last on every state, after the map visibility is set.
        notifySelectionChanged()
    }
}
