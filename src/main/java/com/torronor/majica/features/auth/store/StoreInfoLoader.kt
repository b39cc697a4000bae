/*
 * Fetches nearby store information for one location change and shapes it into a triple: all
 * location stores, business groups, and the closest stores. The repository call gets the
 * coordinates, a flag for the position type, and the token. An Err result is returned untouched.
 */
package com.torronor.majica.features.auth.store

import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.torronor.majica.data.repository.StoreRepositoryImpl
import com.torronor.majica.domain.model.AppError
import com.torronor.majica.domain2.model.BusinessGroup
import com.torronor.majica.domain.model.Store
import com.torronor.majica.features.map.LatLngType
import result.Result2
import result.Success
import app.storeselection2.DistanceComparator
import app.storeselection2.LocationChange
import usecase.StoreQueryUseCase

class StoreInfoLoader(
    private val repository: StoreQueryUseCase,
    private val params: LocationChange.LatLngChange,
    private val token: String,
) {
    suspend fun load(): Result2<Triple<List<Store>, List<BusinessGroup>, List<Store>>, AppError> {
        // When latLng is null, both coordinates are null and are passed on as nulls.
        val lat = params.latLng?.latitude
        val lng = params.latLng?.longitude
        // Only CURRENT_LOCATION and CENTER set the flag; any other LatLngType passes false, even
        // when coordinates are present.
        val hasLocation =
            params.latLngType == LatLngType.CURRENT_LOCATION || params.latLngType == LatLngType.CENTER

        // The use case's repository is cast to StoreRepositoryImpl, and any other implementation
        // throws ClassCastException here.
        return when (val result = (repository.storeRepository as StoreRepositoryImpl)
            .getNearStoreInformationRegistration(lat, lng, hasLocation, token)
        ) {
            is Ok -> {
                // No information means no stores around the position.
                val data = result.value ?: return Success(Triple(emptyList(), emptyList(), emptyList()))
                // first holds all location stores unsorted, and third holds the first five by
                // distance (DistanceComparator), or all of them when there are fewer than five.
                Success(
                    Triple(
                        first = data.locationStores,
                        second = data.businessGroups,
                        third = data.locationStores
                            .sortedWith(DistanceComparator<Store>())
                            .take(5)
                    )
                )
            }
            is Err -> result
        }
    }
}
