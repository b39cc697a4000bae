package com.torronor.majica.features.auth.store

import app.storeselection2.LocationChange
import app.storeselection2.StoreSelectionState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.onStart
import usecase.StoreQueryUseCase

/**
 * Loads the stores around [latLngChange] with [token]: Loading first, then the content or the
 * error, each tagged with the change's position and type.
 */
internal fun StoreQueryUseCase.executeAsStateChangeFlow(
    latLngChange: LocationChange.LatLngChange,
    token: String,
): Flow<StoreSelectionState.StoreInformationAndLatLng> {
    val loader = StoreInfoLoader(this, latLngChange, token)
    val states = StateMapFlow(suspend { loader.load() }.asFlow())
        .onStart { LoadingEmitter().emitLoading(this) }
    return StateChangeFlow(states, latLngChange)
}
