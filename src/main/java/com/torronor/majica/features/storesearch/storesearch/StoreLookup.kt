package com.torronor.majica.features.storesearch.storesearch

import app.shared.Result2
import app.storesearch2.LocationAction
import app.storesearch2.StoreSearchPartialState
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.torronor.majica.features.map.LatLngType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import usecase.StoreLookupUseCase

/**
 * The stores around a position (contents/stores/positions): Loading first, then the nearby stores
 * and all stores, or the error. The user's store is set up only for the current location or the
 * map centre.
 */
internal operator fun StoreLookupUseCase.invoke(
    change: LocationAction.LatLngChange
): Flow<StoreSearchPartialState> = flow {
    emit(StoreSearchPartialState.StoreInformationAndLatLng(Result2.Loading, change.latLng, change.latLngType))
    val useCurrentLocation = change.latLngType == LatLngType.CURRENT_LOCATION || change.latLngType == LatLngType.CENTER
    val lce = when (
        val result = storeRepository.getNearStoreInformation(
            change.latLng?.latitude,
            change.latLng?.longitude,
            useCurrentLocation
        )
    ) {
        is Ok -> Result2.Content(
            Pair(result.value?.locationStores.orEmpty(), result.value?.stores.orEmpty())
        )
        is Err -> Result2.Error(result.error)
    }
    emit(StoreSearchPartialState.StoreInformationAndLatLng(lce, change.latLng, change.latLngType))
}
