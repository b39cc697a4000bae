package com.torronor.majica.features.home.talbelia.resetPassword

// Replaces the view model's UI state with each newly built state
internal class ResetPasswordUiStateUpdate(private val viewModel: ResetPasswordViewModel) : suspend (ResetPasswordUiState) -> Unit {
    override suspend fun invoke(newState: ResetPasswordUiState) {
        var prevValue: ResetPasswordUiState
        var nextValue: ResetPasswordUiState
        // The swap is retried until no concurrent write intervenes. The new state ignores
        // prevValue, so it always wins.
        do {
            prevValue = viewModel.uiStateFlow.value
            nextValue = newState
        } while (!viewModel.uiStateFlow.compareAndSet(prevValue, nextValue))
    }
}
