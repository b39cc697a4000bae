package com.torronor.majica.features.auth.signin

internal class SignInViewModelValidationErrorsAccessor(
    private val model: SignInViewModel
) : () -> Any? {
    override fun invoke(): Any? {
        // Reads the current state on every call, never a snapshot.
        return model.uiState.value.validationErrors
    }
}
