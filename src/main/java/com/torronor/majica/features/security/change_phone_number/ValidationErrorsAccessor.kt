/*
 * Function object that reads the view model's validation errors afresh on every call, never a
 * cached snapshot.
 */
package com.torronor.majica.features.security.change_phone_number

class ValidationErrorsAccessor(
    private val viewModel: ChangePhoneNumberViewModel
) : () -> Set<ChangePhoneNumberUIState.ChangePhoneNumberValidationError> {
    override fun invoke(): Set<ChangePhoneNumberUIState.ChangePhoneNumberValidationError> {
        return viewModel.uiState.value.validationErrors
    }
}
