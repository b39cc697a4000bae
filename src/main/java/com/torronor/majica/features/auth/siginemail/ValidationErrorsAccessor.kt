package com.torronor.majica.features.auth.siginemail

/**
 * Reads the current validation errors from uiState each time it is invoked.
 */
class ValidationErrorsAccessor(private val viewModel: SignInEmailViewModel) : () -> List<String> {
    override fun invoke(): List<String> {
        return viewModel.uiState.value.validationErrors
    }
}
