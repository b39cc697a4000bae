/*
 * Returns whatever `getCurrentLocation` on the location manager produces.
 */
package com.torronor.majica.features.storesearch.storesearch

class StoreSearchLocationFetcher(
    private val locationManager: StoreSearchLocationManager
) {
    suspend operator fun invoke() = locationManager.getCurrentLocation()
}
