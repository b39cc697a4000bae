package com.torronor.majica.features.auth.store

import com.torronor.majica.core.extensions.safeFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import app.storeselection2.LocationChange
import app.storeselection2.StoreSelectionEvent

/**
 * Chooses which location changes follow a return from the app settings screen.
 */
internal class LocationChangeStarter(private val viewModel: StoreSelectionViewModel) {
    suspend operator fun invoke(
        event: StoreSelectionEvent.AppSettingsReturned
    ): Flow<LocationChange> = safeFlow {
        // A position that is already known needs no location updates
        if (viewModel.uiState.value.currentLatLng != null) return@safeFlow emptyFlow()
        // Suspends until a permission result arrives, so the flow is only chosen after that.
        when (viewModel.awaitLocationPermissionResult()) {
            StoreSelectionEvent.PermissionResult.PermissionDenied ->
                flowOf(LocationChange.LocationLoading)
            StoreSelectionEvent.PermissionResult.PermissionGranted -> {
                if (!viewModel.isGpsSettingsEnabled()) {
                    flowOf(LocationChange.LocationReady)
                } else {
                    // asFlow on the function reference calls getCurrentLocation when collected and
                    // emits its one result.
                    val locationSource = (viewModel.locationProvider::getCurrentLocation).asFlow()
                    val mappedLocationSource = locationSource.map { viewModel.mapLocationChange(it) }
                    // LocationLoading is emitted first, before the location lookup starts.
                    mappedLocationSource.onStart { emit(LocationChange.LocationLoading) }
                }
            }
        }
    }
}
