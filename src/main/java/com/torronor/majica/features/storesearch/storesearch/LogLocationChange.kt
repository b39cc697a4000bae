/*
 * Logs a LatLngChange at debug level after setting Logger2's tag to the view model's logTag.
 */
package com.torronor.majica.features.storesearch.storesearch

import app.storesearch2.LocationAction
import logging.Logger2

internal fun StoreSearchViewModel.logLocationChange(locationChange: LocationAction.LatLngChange) {
    Logger2.tag(logTag)
    Logger2.debug("[2] locationChange.latLng=" + locationChange)
}
