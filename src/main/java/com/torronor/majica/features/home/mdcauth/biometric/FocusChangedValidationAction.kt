/*
 * Copies the given state's validation errors into a new validation state and sends it on the view
 * model's action channel.
 */
package com.torronor.majica.features.home.mdcauth.biometric

import password.state.PasswordValidationState

class FocusChangedValidationAction(private val viewModel: AccountPasswordViewModel) {
    suspend operator fun invoke(validationState: PasswordValidationState) {
        viewModel.actionChannel.send(
            PasswordValidationState(
                validationState.validationErrors
            )
        )
    }
}
