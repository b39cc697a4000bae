package com.torronor.majica.features.message.email

// Wraps the current UI state of the view model for the refresh action flow.
internal class RefreshActionProducer(
    private val viewModel: EmailViewModel,
) {
    /**
     * Reads the state once at call time; later updates are not seen.
     */
    operator fun invoke() = kotlinx.coroutines.flow.flowOf(viewModel.stateFlow.value)
}
