/*
 * Each call publishes a new PasswordValidationState through the view model's passwordStateFlow,
 * built from the given state's validation errors.
 */
package com.torronor.majica.features.account.password

import app.ui.password.PasswordValidationState

class FocusChangedHandler(
    private val model: AccountPasswordViewModel
) : suspend (PasswordValidationState) -> Unit {

    override suspend operator fun invoke(focusState: PasswordValidationState) {
        model.passwordStateFlow.send(PasswordValidationState(focusState.validationErrors))
    }
}
