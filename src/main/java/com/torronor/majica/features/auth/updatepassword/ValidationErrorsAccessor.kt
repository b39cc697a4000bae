/*
 * Returns the view model's current validation errors each time it is called.
 */
package com.torronor.majica.features.auth.updatepassword

/**
 * Accesses the UpdatePasswordUIState.validationErrors associated with the UpdatePasswordViewModel.
 */
internal class ValidationErrorsAccessor(private val viewModel: UpdatePasswordViewModel) : () -> Set<UpdatePasswordValidationError> {
    /**
     * Reads uiState.value on every call, so callers never get an older snapshot.
     */
    override fun invoke(): Set<UpdatePasswordValidationError> =
        viewModel.uiState.value.validationErrors
}
