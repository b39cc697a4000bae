/*
 * Turns each pair of a map-and-view with a store-search result into a fragment action: a
 * permission check when idle, a location-settings prompt, an error dialog, or drawing the sorted
 * stores. Collection either follows a lifecycle owner's state or runs straight in the caller.
 */
package com.torronor.majica.features.storesearch.storesearch

import android.view.View
import androidx.activity.result.IntentSenderRequest
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.torronor.majica.features.map.drawStores
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import logging.Logger2
import maps.StoreMap
import app.storesearch2.StoreSearchResult
import ui.showErrorDialog

suspend fun CoroutineScope.collectLatestInViewLifecycle(
    useRepeatLifecycle: Boolean,
    owner: LifecycleOwner,
    state: Lifecycle.State,
    source: Flow<Pair<Pair<StoreMap, View>, StoreSearchResult>>,
    fragment: StoreSearchFragment,
    onPushMap: () -> Unit
) {
    // Each emission is split into the map pair and the result, and collectLatest cancels a
    // still-running action when a newer emission arrives.
    val action: suspend (Pair<Pair<StoreMap, View>, StoreSearchResult>) -> Unit = { (mapPair, event) ->
        Logger2.tag(fragment.logTag())
        Logger2.log("[DEBUG-MAP] [3] mapPair=$mapPair, event=$event")
        when (event) {
            StoreSearchResult.Idle.INSTANCE -> {
                fragment.checkLocationPermission()
            }
            is StoreSearchResult.LocationSettingsDisabled -> {
                // The exception's resolution intent sender is wrapped in a request and launched
                // through the fragment's settings launcher.
                val resolution = event.resolvableApiException.status.resolution
                val intentSenderRequest = IntentSenderRequest.Builder(resolution!!.intentSender)
                    .build()
                fragment.settingsLauncher.launch(intentSenderRequest)
            }
            is StoreSearchResult.Failure -> {
                showErrorDialog(fragment) { fragment.showFailureDialog(event) }
            }
            is StoreSearchResult.SearchStoreSuccess -> {
                // onPushMap is stored on the fragment only for a successful search, before the
                // stores are drawn.
                fragment.mapChannel = onPushMap
                Logger2.tag(fragment.logTag())
                Logger2.log("Create onSearchStoreSuccess")
                val (storeMap, fab) = mapPair
                drawStores(storeMap, event.latLng, event.sortedStores, fragment.requireContext(), event.latLngType, fab)
            }
        }
    }
    // Either collect only while the owner is at least in the given state, or collect right away
    if (useRepeatLifecycle) {
        // repeatOnLifecycle restarts collection each time the owner reaches state and cancels it
        // when it falls below, suspending until the owner is destroyed.
        owner.repeatOnLifecycle(state) {
            source.collectLatest(action)
        }
    } else {
        source.collectLatest(action)
    }
}
