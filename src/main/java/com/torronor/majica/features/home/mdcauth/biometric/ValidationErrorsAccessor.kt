/*
 * Exposes the view model's validation errors as a no-argument function that reads the UI state
 * anew on each call rather than caching it.
 */
package com.torronor.majica.features.home.mdcauth.biometric

import com.torronor.majica.features.account.password.AccountPasswordUIState
import com.torronor.majica.features.account.password.AccountPasswordValidationError

class ValidationErrorsAccessor(
    private val model: AccountPasswordViewModel
) : () -> Set<AccountPasswordValidationError> {
    override fun invoke(): Set<AccountPasswordValidationError> {
        return model.uiState.value.validationErrors
    }
}
