package com.torronor.majica.features.auth.store

import com.torronor.majica.features.map.LatLngType
import app.shared.Result2
import app.storeselection2.LocationChange
import app.storeselection2.StoreSelectionState
import app.storeselection2.StoreSelectionUiState

/**
 * Applies this state change to [state] and returns the resulting UI state.
 */
internal fun StoreSelectionState.reduce(
    state: StoreSelectionUiState
): StoreSelectionUiState = when (this) {
    is StoreSelectionState.StoreInformationAndLatLng -> {
        // Only a current-location search updates currentLatLng; other searches keep the previous
        // one.
        val currentLatLng =
            if (latLngType == LatLngType.CURRENT_LOCATION) latLng else state.currentLatLng
        when (val stores = lce) {
            is Result2.Content -> {
                // Triple order is nearby stores, business groups, sorted stores; the ViewModel's
                // search result uses the third element.
                val (nearbyStores, businessGroups, sortedStores) = stores.content
                state.copy(
                    false,
                    // Only searches around the current location or the map center replace the
                    // store list; other location types keep the existing one.
                    if (latLngType != LatLngType.CURRENT_LOCATION && latLngType != LatLngType.CENTER) {
                        state.stores
                    } else {
                        nearbyStores
                    },
                    businessGroups,
                    sortedStores,
                    currentLatLng,
                    latLng,
                    latLngType,
                    true,
                    // A new result shows the store list again.
                    true
                )
            }

            is Result2.Error -> state.copy(
                false, state.stores, state.businessGroups, state.sortedStores,
                currentLatLng, latLng, latLngType, state.isMapVisible, state.isExpandedStore
            )

            // The previous store list stays visible while the new one loads.
            Result2.Loading -> state.copy(
                true, state.stores, state.businessGroups, state.sortedStores,
                currentLatLng, latLng, latLngType, state.isMapVisible, state.isExpandedStore
            )
        }
    }

    is StoreSelectionState.LocationPartialStateChange -> when (locationChange) {
        // The location lookup counts as loading before any store query starts.
        is LocationChange.LocationLoading -> state.withLoadingAndMap(true, true)

        // Without the permission the map gives way to the permission notice.
        is LocationChange.LocationStopped -> state.withLoadingAndMap(false, false)

        // Location settings stay off: the map is shown without a position.
        is LocationChange.LocationReady -> state.withLoadingAndMap(false, true)

        is LocationChange.GetLocationFailed -> state.withLoadingAndMap(false, state.isMapVisible)

        // Found positions are loaded as StoreInformationAndLatLng changes.
        else -> state
    }

    // The user moved the map: the store list gives way to the full map with its reload button.
    is StoreSelectionState.StoreIdleState -> state.withExpanded(false)

    // Back to the store list.
    is StoreSelectionState.StoreLoadingState -> state.withExpanded(true)

    else -> state
}

private fun StoreSelectionUiState.withLoadingAndMap(isLoading: Boolean, isMapVisible: Boolean) = copy(
    isLoading, stores, businessGroups, sortedStores, currentLatLng, latLng, latLngType, isMapVisible, isExpandedStore
)

private fun StoreSelectionUiState.withExpanded(isExpandedStore: Boolean) = copy(
    isLoading, stores, businessGroups, sortedStores, currentLatLng, latLng, latLngType, isMapVisible, isExpandedStore
)
