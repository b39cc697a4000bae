/*
 * Logs each location change under the view model's log tag, setting the tag before every log line.
 */
package com.torronor.majica.features.auth.store

import logging.Logger
import app.storeselection2.LocationChange

internal class LocationChangeLogger(private val viewModel: StoreSelectionViewModel) {
    suspend operator fun invoke(value: LocationChange) {
        Logger.setTag(viewModel.logTag)
        Logger.log("[1] locationChange=$value")
    }
}
