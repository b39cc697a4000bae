/*
 * Wraps a snapshot of the view model's current state in a one-item Flow.
 */
package com.torronor.majica.features.message.email

import kotlinx.coroutines.flow.flowOf

class LoadNextPageStateSupplier(
    private val viewModel: EmailViewModel
) {

    /**
     * The value is read when invoke runs, so later state changes never appear in the flow.
     */
    suspend operator fun invoke() = flowOf(viewModel.stateFlow.value)
}
