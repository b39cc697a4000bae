/*
 * Passes a sign-in validation to the view model's action channel, suspending until the channel
 * accepts it.
 */
package com.torronor.majica.features.auth.signin

import app.signin.SignInState

internal class SignInViewModelFocusValidationSender(
    private val model: SignInViewModel
) {
    suspend operator fun invoke(validation: SignInState.SignInValidation) {
        model.actionChannel.send(validation)
    }
}
