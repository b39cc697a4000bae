/*
 * Passes each LoaderUiState from direct, non-repeating collection to the fragment's
 * renderPassInformation.
 */
package com.torronor.majica.features.maintenance.payment

import app.loader.LoaderUiState
import com.torronor.majica.domain.model.PassInformation
import kotlinx.coroutines.flow.FlowCollector

/** Emits LoaderUiState updates into the owning fragment. */
internal class StateEmitter<T>(
    private val fragment: MaintenancePaymentFragment
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The generic argument is unchecked, so only the LoaderUiState type is verified here.
        val state = value as LoaderUiState<PassInformation>
        fragment.renderPassInformation(state)
    }
}
