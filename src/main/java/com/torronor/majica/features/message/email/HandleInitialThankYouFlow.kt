/*
 * Builds a cold Flow that, on each collection, performs the thank-you tab save once and emits its
 * return value as the only item.
 */
package com.torronor.majica.features.message.email

import email.EmailAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class HandleInitialThankYouFlow(
    private val viewModel: EmailViewModel
) {

    operator fun invoke(
        action: EmailAction.RefreshMessages
    ): Flow<Any> = flow {
        val result = HandleInitialSaveThankYou(viewModel).invoke()
        emit(result)
    }
}
