package com.torronor.majica.features.home.talbelia.changepassword

class ValidationErrorsAccessor(
    private val model: ChangePasswordViewModel,
) : () -> ChangePasswordUIState.ValidationErrors {
    override fun invoke(): ChangePasswordUIState.ValidationErrors {
        // Reads the state on every call, so callers get the errors current at that moment.
        return model.uiState.value.validationErrors
    }
}
