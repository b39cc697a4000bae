/*
 * Returns the validation errors of the view model's current UI state, read afresh on every call.
 */
package com.torronor.majica.features.account.password

class FocusChangedValidationErrorsAccessor(
    private val model: AccountPasswordViewModel
) : () -> Set<AccountPasswordValidationError> {

    override fun invoke(): Set<AccountPasswordValidationError> =
        model.uiState.value.validationErrors
}
