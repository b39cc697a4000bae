/*
 * Extension functions on StoreSelectionFragment that feed view-model flows into FlowCollectors and
 * place the current-location marker on a GoogleMap. Each collect function either ties collection
 * to a lifecycle through repeatOnLifecycle or collects directly. showCurrentLocation keeps one
 * marker in currentMarker, creating it on first use and hiding it when the location is null.
 */
package com.torronor.majica.features.auth.store

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import logging.Logger2
import app.storeselection2.StoreSelectionUiState
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import bitmaps.markerIconBitmap
import kotlinx.coroutines.flow.Flow

/**
 * Collects [state], restarting with the lifecycle of [lifecycleOwner] when
 * [lifecycleAwareState] is set.
 */
suspend fun StoreSelectionFragment.collectModelState(
    lifecycleAwareState: Boolean,
    lifecycleOwner: LifecycleOwner,
    minState: Lifecycle.State,
    state: Flow<StoreSelectionUiState>
) {
    if (lifecycleAwareState) {
        // Starts the block each time lifecycleOwner reaches minState and cancels it when the owner
        // drops below. It suspends until the owner is destroyed. this@ is needed because this is
        // the CoroutineScope here.
        lifecycleOwner.repeatOnLifecycle(minState) {
            state.collect(ModelStateEmitter(this@collectModelState))
        }
    } else {
        // Runs until the calling coroutine is cancelled or the flow completes, whatever the
        // lifecycle state.
        state.collect(ModelStateEmitterLifecycle(this))
    }
}

/**
 * Collects [state], restarting with the lifecycle of [lifecycleOwner] when
 * [lifecycleAwareState] is set.
 */
suspend fun StoreSelectionFragment.collectExpandedState(
    lifecycleAwareState: Boolean,
    lifecycleOwner: LifecycleOwner,
    minState: Lifecycle.State,
    state: Flow<Boolean>
) {
    if (lifecycleAwareState) {
        lifecycleOwner.repeatOnLifecycle(minState) {
            state.collect(ExpandedStateEmitter(this@collectExpandedState))
        }
    } else {
        state.collect(ExpandedStateEmitterLifecycle(this))
    }
}

/**
 * Moves the current-location marker, adds it on first use, or hides it when
 * there is no location.
 */
fun StoreSelectionFragment.showCurrentLocation(pair: Pair<GoogleMap, LatLng?>) {
    val (map, currentLatLng) = pair
    Logger2.setTag(logTag)
    Logger2.log("[DEBUG-MAP] [1] map=$map, currentLatLng=$currentLatLng")
    if (currentLatLng == null) {
        hideCurrentMarker()
        return
    }
    // On first use the marker is null, so this safe call does nothing. The marker is then created
    // below, already at currentLatLng.
    currentMarker?.position = currentLatLng
    if (currentMarker == null) {
        currentMarker = map.addMarker(
            MarkerOptions()
                .position(currentLatLng)
                .icon(
                    markerIconBitmap(requireContext())
                        ?.let(BitmapDescriptorFactory::fromBitmap)
                )
        )
    }
}
