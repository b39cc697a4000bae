package com.torronor.majica.features.auth.cardlogin

import app.cardlogin.CardLoginResult as Res

/** Sends each validation result to the view model's channel. */
internal class ValidationForwarder(
    private val model: CardLoginViewModel,
) {
    /**
     * This send may suspend if the channel has no room. The caller then waits rather than losing
     * the result.
     */
    suspend operator fun invoke(validation: Res.CardLoginValidation) {
        model.actionChannel.send(validation)
    }
}
