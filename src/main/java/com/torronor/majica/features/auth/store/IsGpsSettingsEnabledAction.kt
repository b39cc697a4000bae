/*
 * Asks the view model to resolve disabled location settings, then returns the first
 * GpsSettingsResult event that follows.
 */
package com.torronor.majica.features.auth.store

import app.storeselection2.SearchStoreResult
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * result must be LocationSettingsDisabled; another variant fails the cast with ClassCastException
 * before any send, and coroutineScope cancels the waiting child.
 */
suspend fun isGpsSettingsEnabledAction(
    viewModel: StoreSelectionViewModel,
    result: StoreSelectionLocationManager.LocationSettingsResult
): Any? {
    return coroutineScope {
        // Subscribe before sending the action so the result event cannot be missed.
        val storeSelectionEvent = async(start = CoroutineStart.UNDISPATCHED) {
            isGpsSettingsEnabledDeferred(viewModel)
        }
        viewModel.actionChannel.send(
            SearchStoreResult.LocationSettingsDisabled(
                (result as StoreSelectionLocationManager.LocationSettingsResult.LocationSettingsDisabled).resolvableApiException
            )
        )
        // Returns that event typed as Any?.
        storeSelectionEvent.await()
    }
}
