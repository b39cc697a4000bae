/*
 * Logs how many stores arrived for a map and passes both to showStores for display.
 */
package com.torronor.majica.features.auth.store

import com.torronor.majica.domain.model.Store
import com.google.android.gms.maps.GoogleMap

suspend fun StoreSelectionFragment.updateStoreList(mapStoreList: Pair<GoogleMap, List<Store>>) {
	val (map, stores) = mapStoreList
	// The tag set here applies only to the next Timber call.
	timber.log.Timber.tag(logTag)
	timber.log.Timber.d("[DEBUG-MAP] [2] map=$map, stores=${stores.size}")
	showStores(map, stores)
}
