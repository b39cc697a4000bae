/*
 * Returns the view model's validation errors as they are at each call, reading the current UI
 * state every time.
 */
package com.torronor.majica.features.auth.signup

internal class ValidationErrorsAccessor(
    private val model: SignUpViewModel,
) : () -> Set<SignUpUiState.SignUpValidationError> {
    override fun invoke(): Set<SignUpUiState.SignUpValidationError> = model.uiState.value.validationErrors
}
