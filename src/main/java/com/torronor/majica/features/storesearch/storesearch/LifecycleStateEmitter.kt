/*
 * Renders each UI state on the fragment. It shows the loading dialog, then either the map or the
 * permission request, then the sorted store list.
 */
package com.torronor.majica.features.storesearch.storesearch

import timber.log.Timber
import kotlinx.coroutines.flow.FlowCollector
import app.dialog.LoadingDialogs
import app.storesearch2.StoreSearchUiState

internal class LifecycleStateEmitter(private val fragment: StoreSearchFragment): FlowCollector<StoreSearchUiState> {

    override suspend fun emit(value: StoreSearchUiState) {

        Timber.tag(fragment.logTag)
        Timber.d("bindViewModel: state=$value")
        LoadingDialogs.renderLoadingUI(fragment, value.isLoading)

        if (value.isMapVisible) {
            fragment.showMapContent()
        } else {
            fragment.showPermissionRequest()
        }

        // The runnable runs after the adapter commits the list, so a pending success action sees
        // the updated stores.
        fragment.storeAdapter.submitList(value.sortedStores, SearchSuccessRunnable(fragment))
    }
}
