package com.torronor.majica.features.storesearch.storesearch

import app.storesearch2.StoreSearchEvent
import com.torronor.majica.features.map.AppMapFragment

/** Reloads the stores around the current camera target of the map. */
internal suspend fun reloadStoreFromMap(storeSearchFragment: StoreSearchFragment) {
    val mapFragment = storeSearchFragment.binding.mapContainerView.getFragment<AppMapFragment>()
    // When no map is available, nothing is reloaded.
    val pair = mapFragment.awaitMap() ?: return
    val map = pair.first
    // Stores are reloaded around the centre of the current camera view.
    storeSearchFragment.viewModel.dispatch(StoreSearchEvent.ReloadStores(map.cameraPosition.target))
}
