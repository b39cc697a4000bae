/*
 * Logs the given LatLngChange through Logger2, with tag set to the view model's logTag just
 * before.
 */
package com.torronor.majica.features.auth.store

import logging.Logger2
import app.storeselection2.LocationChange

suspend fun logLatLngChange(
    viewModel: StoreSelectionViewModel,
    latLng: LocationChange.LatLngChange
) {
    Logger2.tag(viewModel.logTag)
    Logger2.log("[2] locationChange.latLng=$latLng")
}
