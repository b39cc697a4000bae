/*
 * Supplies, as a function, the validation error set from the view model's UI state at each call.
 */
package com.torronor.majica.features.auth.personalinfo

internal class ValidationErrorsAccessor(
    private val model: PersonalInfoViewModel,
) : () -> Set<PersonalInfoUiState.PersonalInfoValidationError> {
    override fun invoke(): Set<PersonalInfoUiState.PersonalInfoValidationError> = model.uiState.value.validationErrors
}
