/*
 * Passes each loader state to the fragment's loading dialog as true while it is loading or
 * refreshing, and as false once both flags are clear.
 */
package com.torronor.majica.features.home.tabhome

import app.dialog.LoadingDialogs
import kotlinx.coroutines.flow.FlowCollector
import app.loader.LoaderUiState

class InteractionStateCollector(private val tabHome: TabHomeFragment) : FlowCollector<LoaderUiState<*>> {
    override suspend fun emit(value: LoaderUiState<*>) {
        LoadingDialogs.renderLoadingUI(tabHome, value.isLoading || value.isRefreshing)
    }
}
