/*
 * Sends SearchStoreLoading to the view model's action channel, then returns the first value
 * awaitLocationPermissionResultDeferred reads from its event flow.
 */
package com.torronor.majica.features.auth.store

import app.storeselection2.SearchStoreResult
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

suspend fun awaitLocationPermissionResultAction(viewModel: StoreSelectionViewModel): Any? {
    return coroutineScope {
        // Subscribe before sending the action so the result event cannot be missed.
        val storeSelectionEvent = async(start = CoroutineStart.UNDISPATCHED) {
            awaitLocationPermissionResultDeferred(viewModel)
        }
        viewModel.actionChannel.send(SearchStoreResult.SearchStoreLoading.INSTANCE)
        // If the flow ends without a value, first() throws NoSuchElementException, rethrown here.
        storeSelectionEvent.await()
    }
}
