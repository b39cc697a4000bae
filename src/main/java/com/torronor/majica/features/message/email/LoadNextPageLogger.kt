/*
 * Logs the given loadNextPage flag under a tag taken from the view model's runtime simple class
 * name.
 */
package com.torronor.majica.features.message.email

import logging.Logger2

class LoadNextPageLogger(
    private val viewModel: EmailViewModel
) {

    suspend operator fun invoke(loadNextPage: Boolean) {
        Logger2.setTag(viewModel.javaClass.simpleName)
        Logger2.log(">>> handleLoadNextPage loadNextPage=$loadNextPage")
    }
}
