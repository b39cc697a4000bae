/*
 * Callable that returns the view model's validation errors, read fresh from uiState on each call
 * and typed as Any?.
 */
package com.torronor.majica.features.integrate.majica.card

internal class ValidationErrorsAccessor(
    private val viewModel: MajicaCalveRenViewModel
): () -> Any? {
    override fun invoke(): Any? {
        return viewModel.uiState.value.validationErrors
    }
}
