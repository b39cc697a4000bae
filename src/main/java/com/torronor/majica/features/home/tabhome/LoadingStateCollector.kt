/*
 * Shows the fragment's loading UI while a load or refresh runs and hides it otherwise.
 */
package com.torronor.majica.features.home.tabhome

import app.dialog.LoadingDialogs
import app.loader.LoaderUiState
import kotlinx.coroutines.flow.FlowCollector

class LoadingStateCollector(
    private val fragment: TabHomeFragment
) : FlowCollector<LoaderUiState<*>> {
    override suspend fun emit(
        value: LoaderUiState<*>
    ) {
        // Either flag is enough: isLoading false with isRefreshing true still passes true.
        LoadingDialogs.renderLoadingUI(
            fragment,
            value.isLoading || value.isRefreshing
        )
    }
}
