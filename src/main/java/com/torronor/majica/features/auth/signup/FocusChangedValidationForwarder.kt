/*
 * Sends each validation result into the view model's action channel. The call may suspend until
 * the channel accepts it.
 */
package com.torronor.majica.features.auth.signup

import app.navigation.signup.SignUpResult

internal class FocusChangedValidationForwarder(
    private val model: SignUpViewModel,
) {
    suspend operator fun invoke(result: SignUpResult.ValidationResult) {
        model.actionChannel.send(result)
    }
}
