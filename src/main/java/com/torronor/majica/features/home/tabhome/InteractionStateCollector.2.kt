package com.torronor.majica.features.home.tabhome

import app.dialog.LoadingDialogs
import app.loader.LoaderUiState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Refreshing counts as loading, so the loading UI shows for either flag.
 */
class InteractionStateCollector(
    private val fragment: TabHomeFragment
) : FlowCollector<LoaderUiState> {
    override suspend fun emit(
        value: LoaderUiState
    ) {
        LoadingDialogs.renderLoadingUI(
            fragment = fragment,
            isLoading = value.isLoading || value.isRefreshing
        )
    }
}
