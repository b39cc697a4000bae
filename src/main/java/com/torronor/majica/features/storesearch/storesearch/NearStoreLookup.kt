/*
 * Looks up the stores near the coordinates of one location change and returns them as a plain
 * list. The change type decides whether the repository is told to use the current location, and an
 * Err from the repository is returned unchanged.
 */
package com.torronor.majica.features.storesearch.storesearch

import com.github.michaelbull.result.Ok
import com.torronor.majica.data.repository.StoreRepositoryImpl
import com.torronor.majica.domain.model.AppError
import com.torronor.majica.domain.model.Store
import com.torronor.majica.domain.model.StoreInformation
import com.torronor.majica.features.map.LatLngType
import com.github.michaelbull.result.Err
import result.Result2
import result.Success
import app.storesearch2.LocationAction
import usecase.StoreLookupUseCase

/**
 * 위경도로 store 정보를 조회해 locationStores만 꺼냄.
 */
class NearStoreLookup(
    private val storeLookupUseCase: StoreLookupUseCase,
    private val change: LocationAction.LatLngChange
) {
    suspend operator fun invoke(): Result2<List<Store>, AppError> {
        // Both coordinates become null when the change carries no latLng, and they are passed on
        // as null rather than rejected.
        val latitude = change.latLng?.latitude
        val longitude = change.latLng?.longitude

        return when (val result = getNearStoreInfo(latitude, longitude)) {
            is Ok -> {
                // A null StoreInformation and a null locationStores both give an empty list, so
                // callers get a list instead of null on success.
                Success(result.value?.locationStores.orEmpty())
            }
            is Err -> {
                result
            }
        }
    }

    private suspend fun getNearStoreInfo(
        latitude: Double?,
        longitude: Double?
    ): Result2<StoreInformation?, AppError> {
        // : CURRENT_LOCATION 또는 CENTER 일 때만 true
        val useCurrentLocation = when (change.latLngType) {
            LatLngType.CURRENT_LOCATION,
            LatLngType.CENTER -> true
            else -> false
        }

        // The third argument is true only for CURRENT_LOCATION and CENTER; any other type, for
        // example a type chosen by searching, passes false.
        return (storeLookupUseCase.storeRepository as StoreRepositoryImpl)
            .getNearStoreInformation(latitude, longitude, useCurrentLocation)
    }
}
