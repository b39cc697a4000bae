/*
 * Supplies the view model's validation errors as a function, reading the current UI state again on
 * every invoke.
 */
package com.torronor.majica.features.security.change_email

private class ValidationErrorsAccessor(
    private val model: ChangeEmailViewModel
) : () -> Set<ChangeEmailUIState.ChangeEmailValidationError> {

    override fun invoke(): Set<ChangeEmailUIState.ChangeEmailValidationError> =
        model.uiState.value.validationErrors
}
