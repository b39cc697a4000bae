/*
 * Sets isMoneyLayoutVisible in the UI state, keeping every other field.
 */
package com.torronor.majica.features.home.tabpayment

class ToggleMoneyVisibilityUpdateLambda(
    private val viewModel: TabPaymentViewModel
) {
    suspend operator fun invoke(visible: Boolean) {
        val uiState = viewModel._uiState
        // Retries until compareAndSet wins, so a concurrent state change isn't overwritten.
        while (true) {
            val current = uiState.value
            if (uiState.compareAndSet(current, current.copy(isMoneyLayoutVisible = visible))) break
        }
    }
}
