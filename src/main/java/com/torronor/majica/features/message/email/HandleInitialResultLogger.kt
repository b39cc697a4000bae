/*
 * Writes a log line holding the result's string form. The tag is first set to the runtime simple
 * class name of the view model.
 */
package com.torronor.majica.features.message.email

import logging.Logger2
import result.Result2

class HandleInitialResultLogger(
    private val viewModel: EmailViewModel
) {

    suspend operator fun invoke(result: Result2<*, *>) {
        Logger2.setTag(viewModel.javaClass.simpleName)
        Logger2.log("saveThankYouMailTabTappedAtUseCase result=$result")
    }
}
