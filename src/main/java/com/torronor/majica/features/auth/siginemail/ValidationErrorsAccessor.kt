/*
 * Returns the view model's validation errors as they stand at each call, not at construction.
 */
package com.torronor.majica.features.auth.siginemail

class ValidationErrorsAccessor(private val viewModel: SignInEmailViewModel) : () -> Set<SignInEmailUIState.SignInEmailValidationError> {
    override fun invoke(): Set<SignInEmailUIState.SignInEmailValidationError> {
        return viewModel.uiState.value.validationErrors
    }
}
