/*
 * Wraps an API error in a barcode offline event and sends it on the view model channel registered
 * under that event's key.
 */
package com.torronor.majica.main.api

import app.action.Event2 as MainSingleEvent
import com.torronor.majica.domain.model.AppError

class BarcodeOfflineErrorHandler(private val viewModel: MainViewModel) {
    suspend operator fun invoke(error: AppError.ApiException) {
        val event = MainSingleEvent.BarcodeOfflineError(error)
        // A missing key throws an IllegalStateException instead of dropping the event.
        val channel = viewModel.singleEventChannels[event.key]
            ?: throw IllegalStateException("Must register ${event.key} in MainSingleEvent.Companion.KEYS before using!")
        channel.send(event)
    }
}
