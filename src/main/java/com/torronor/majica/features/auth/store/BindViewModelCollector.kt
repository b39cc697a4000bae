/*
 * Dispatches each pair of map-with-view and store search result to a store-selection fragment.
 * BindViewModelCollector chooses between lifecycle-bound and plain collection, and handleMapEvent
 * picks the fragment's reaction by result type. Because collectLatest is used, a handler still
 * running for an older pair is cancelled when a newer pair arrives.
 */
package com.torronor.majica.features.auth.store

import com.google.android.gms.maps.GoogleMap as b_2
import android.view.View
import androidx.activity.result.IntentSenderRequest
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.torronor.majica.features.map.animateLastLocation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import app.storeselection2.SearchStoreResult

// Collects the latest map/search events, tied to the lifecycle state when useRepeat is set.
internal suspend inline fun BindViewModelCollector(
    useRepeat: Boolean,
    lifecycleOwner: LifecycleOwner,
    state: Lifecycle.State,
    flow: Flow<Pair<Pair<b_2, View>, SearchStoreResult>>,
    fragment: StoreSelectionFragment,
    noinline onSearchStoreSuccess: () -> Unit
) {
    if (useRepeat) {
        // repeatOnLifecycle restarts collection each time the lifecycle reaches state and cancels
        // it when the lifecycle falls below that state, returning only once the owner is
        // destroyed.
        lifecycleOwner.repeatOnLifecycle(state) {
            flow.collectLatest { (mapPair, event) ->
                handleMapEvent(mapPair, event, fragment, onSearchStoreSuccess)
            }
        }
    } else flow.collectLatest { (mapPair, event) ->
        handleMapEvent(mapPair, event, fragment, onSearchStoreSuccess)
    }
}

internal suspend fun handleMapEvent(
    mapPair: Pair<b_2, View>?,
    event: SearchStoreResult,
    fragment: StoreSelectionFragment,
    onSearchStoreSuccess: () -> Unit
) {
    val logger = timber.log.Timber
    logger.tag(fragment.logTag)
    logger.d("[DEBUG-MAP] [3] mapPair=$mapPair, event=$event")
    // Loading is matched by equality with its single instance; results that match no branch are
    // only logged.
    if (event == SearchStoreResult.SearchStoreLoading.INSTANCE) {
        fragment.onSearchStoreEmpty()
    } else if (event is SearchStoreResult.LocationSettingsDisabled) {
        val intentSender = event.resolvableApiException.resolution.intentSender
        fragment.resolutionLauncher.launch(IntentSenderRequest.Builder(intentSender).build())
    } else if (event is SearchStoreResult.SearchStoreFailure) {
        fragment.onSearchStoreFailure(event)
    } else if (event is SearchStoreResult.SearchStoreSuccess) {
        // The callback is stored before the map check, so it is set even when there is no map and
        // the function returns early.
        fragment.onSearchStoreSuccess = onSearchStoreSuccess
        logger.tag(fragment.logTag)
        logger.d("Create onSearchStoreSuccess")
        // Without a map only the list shows the result.
        val (map, view) = mapPair ?: return
        map.animateLastLocation(event.latLng, event.sortedStores, fragment.requireContext(), event.latLngType, view)
    }
}
