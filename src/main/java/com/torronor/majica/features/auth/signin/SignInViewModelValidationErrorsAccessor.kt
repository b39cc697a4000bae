/*
 * Acts as a function that returns the view model's validation errors as they stand at each call,
 * not as a snapshot.
 */
package com.torronor.majica.features.auth.signin

internal class SignInViewModelValidationErrorsAccessor(
    private val model: SignInViewModel
) : () -> Set<SignInUIState.SignInValidationError> {
    override fun invoke(): Set<SignInUIState.SignInValidationError> {
        return model.uiState.value.validationErrors
    }
}
