package com.torronor.majica.features.auth.store

import com.torronor.majica.features.map.LatLngType
import resource.Resource
import sorting.StoreComparators
import storeselection.LocationState
import app.storeselection2.StoreSelectionState
import app.storeselection2.StoreSelectionUiState

/**
 * Applies this state change to [state] and returns the resulting UI state.
 */
internal fun StoreSelectionState.reduce(
    state: StoreSelectionUiState
): StoreSelectionUiState = when (this) {
    is StoreSelectionState.LoadStores -> {
        // Only a current-location search updates currentLatLng; other searches keep the previous
        // one.
        val currentLatLng =
            if (latLngType == LatLngType.CURRENT_LOCATION) latLng else state.currentLatLng
        when (val stores = stores) {
            is Resource.Success -> {
                // Triple order is nearby stores, business groups, recommended stores; the
                // ViewModel's ShowStores effect uses the third element.
                val (nearbyStores, businessGroups, recommendedStores) = stores.data
                state.copy(
                    isLoading = false,
                    // Only searches around the current location or the map center replace the store list
                    stores = if (latLngType != LatLngType.CURRENT_LOCATION && latLngType != LatLngType.CENTER) {
                        // Other location types refresh groups and recommendations but keep the
                        // existing list.
                        state.stores
                    } else {
                        nearbyStores
                    },
                    businessGroups = businessGroups,
                    recommendedStores = recommendedStores.sortedWith(StoreComparators.DEFAULT).take(5),
                    currentLatLng = currentLatLng,
                    latLng = latLng,
                    latLngType = latLngType,
                    isLocationEnabled = true,
                    isStoreListVisible = true
                )
            }

            is Resource.Error -> state.copy(
                isLoading = false,
                currentLatLng = currentLatLng,
                latLng = latLng,
                latLngType = latLngType,
                isLocationEnabled = true
            )

            // The previous store list stays visible while the new one loads.
            Resource.Loading -> state.copy(
                isLoading = true,
                currentLatLng = currentLatLng,
                latLng = latLng,
                latLngType = latLngType,
                isLocationEnabled = true
            )
        }
    }

    is StoreSelectionState.LocationChanged -> when (locationState) {
        // Only isLocationEnabled changes here; isLoading is left as it was.
        LocationState.PermissionDenied, LocationState.GpsDisabled -> state.copy(isLocationEnabled = false)

        // The location lookup counts as loading before any store query starts.
        LocationState.Loading -> state.copy(isLoading = true, isLocationEnabled = true)

        is LocationState.Found -> state

        is LocationState.Failed -> state.copy(isLoading = false, isLocationEnabled = true)
    }

    // Each toggle flips visibility, so two in a row restore the original value.
    StoreSelectionState.ToggleStoreList -> state.copy(isStoreListVisible = !state.isStoreListVisible)

    StoreSelectionState.HideStoreList -> state.copy(isStoreListVisible = false)
}
