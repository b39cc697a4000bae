/*
 * Renders UI states collected under repeatOnLifecycle. isLoading drives the loading UI,
 * isMapVisible chooses the map content over the permission request, and the sorted stores go to
 * the adapter.
 */
package com.torronor.majica.features.storesearch.storesearch

import timber.log.Timber
import kotlinx.coroutines.flow.FlowCollector
import app.dialog.LoadingDialogs
import app.storesearch2.StoreSearchUiState

internal class StateEmitter(private val fragment: StoreSearchFragment): FlowCollector<StoreSearchUiState> {

    override suspend fun emit(value: StoreSearchUiState) {
        Timber.tag(fragment.logTag)
        Timber.d("bindViewModel: state=$value")
        // This runs on every emission, so the loading UI mirrors isLoading each time.
        LoadingDialogs.renderLoadingUI(fragment, value.isLoading)

        if (value.isMapVisible) {
            fragment.showMapContent()
        } else {
            fragment.showPermissionRequest()
        }

        fragment.storeAdapter.submitList(value.sortedStores, SearchSuccessRunnable(fragment))
    }
}
