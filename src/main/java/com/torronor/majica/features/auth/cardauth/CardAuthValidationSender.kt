/*
 * Forwards a validation result unchanged to the view model's action channel, suspending until it
 * is accepted.
 */
package com.torronor.majica.features.auth.cardauth

import app.auth.cardauth.CardAuthResult

internal class CardAuthValidationSender(
    private val viewModel: CardAuthViewModel,
) {

    suspend operator fun invoke(it: CardAuthResult.CardAuthValidation) {
        viewModel.actionChannel.send(it)
    }
}
