/*
 * Reads the view model's validation errors anew at each call, never cached at construction.
 */
package com.torronor.majica.features.auth.cardlogin

internal class ValidationErrorsAccessor(
    private val model: CardLoginViewModel,
) : () -> Any? {
    override fun invoke(): Any? {
        return model.uiState.value.validationErrors
    }
}
