/*
 * Function object that returns the validation errors from the view model's current UI state each
 * time it is invoked.
 */
package com.torronor.majica.features.home.talbelia.changepassword

class ValidationErrorsAccessor(
    private val model: ChangePasswordViewModel,
) : () -> Set<ChangePasswordValidationError> {
    override fun invoke(): Set<ChangePasswordValidationError> {
        return model.uiState.value.validationErrors
    }
}
