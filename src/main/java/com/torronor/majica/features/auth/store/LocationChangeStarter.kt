/*
 * Turns a return from app settings into a flow of location changes. The flow is empty if a
 * position is already known, and Stopped if permission is denied. It is Ready if GPS settings are
 * off. Otherwise it emits Loading, then the current-location results mapped through
 * LocationResultFlow.
 */
package com.torronor.majica.features.auth.store

import com.torronor.majica.core.extensions.deferFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onStart
import app.storeselection2.LocationChange
import app.storeselection2.StoreSelectionEvent

internal class LocationChangeStarter(private val viewModel: StoreSelectionViewModel) {
    suspend operator fun invoke(
        event: StoreSelectionEvent.AppSettingsReturned
    ): Flow<LocationChange> = deferFlow {
        // A position that is already known needs no location updates
        if (viewModel.uiState.value.currentLatLng != null) return@deferFlow emptyFlow()
        when (viewModel.awaitLocationPermissionResult()) {
            is StoreSelectionEvent.PermissionResult.PermissionDenied ->
                flowOf(LocationChange.LocationStopped.INSTANCE)
            else -> {
                // Any permission result other than denied reaches here. With GPS settings off,
                // Ready is emitted and no location is requested.
                if (!viewModel.isGpsSettingsEnabled()) {
                    flowOf(LocationChange.LocationReady.INSTANCE)
                } else {
                    // The location getter becomes a one-value flow, so each collection calls it
                    // once.
                    val locationSource = (viewModel.storeSelectionLocationManager::getCurrentLocation).asFlow()
                    val mappedLocationSource = LocationResultFlow(locationSource, viewModel)
                    // onStart emits Loading before the location lookup begins.
                    mappedLocationSource.onStart { emit(LocationChange.LocationLoading.INSTANCE) }
                }
            }
        }
    }
}
