package com.torronor.majica.features.auth.signup

internal class ValidationErrorsAccessor(
    private val model: SignUpViewModel,
) : () -> Map<String, String> {
    /**
     * Reads uiState on every call, so callers always see the latest errors.
     */
    override fun invoke(): Map<String, String> = model.uiState.value.validationErrors
}
