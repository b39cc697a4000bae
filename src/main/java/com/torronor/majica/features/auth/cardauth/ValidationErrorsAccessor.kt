package com.torronor.majica.features.auth.cardauth

// Reads the current validation errors from the UI state
internal class ValidationErrorsAccessor(
    private val viewModel: CardAuthViewModel,
) : () -> Set<CardAuthUIState.CardAuthValidationError> {

    /**
     * Evaluated on every call and never cached, so later state updates are seen.
     */
    override fun invoke() = viewModel.state.value.validationErrors
}
