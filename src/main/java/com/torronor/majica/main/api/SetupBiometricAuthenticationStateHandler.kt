/*
 * Acts on each biometric authentication load state. Null sends a NoBiometric event built from the
 * exit flow's current values. Content dispatches a confirmation success action with the token,
 * Error sends a failure event, and Loading triggers nothing.
 */
package com.torronor.majica.main.api

import com.torronor.majica.domain.model.AuthToken
import app.action.Action
import contract.Event
import state.LoadState

class SetupBiometricAuthenticationStateHandler(
    @JvmField val viewModel: MainViewModel
) {
    suspend operator fun invoke(v: LoadState<AuthToken>?) {
        when (v) {
            // A null state means no biometric is available, and the event then carries id, bitmap
            // and loading flag taken from exitFlow.
            null -> {
                val bitMap = viewModel.exitFlow.value().bitMap
                val id = viewModel.exitFlow.value().id
                val isLoading = viewModel.exitFlow.value().isLoading

                viewModel.sendEvent(Event.Biometric.NoBiometric(id, bitMap, isLoading))
            }
            is LoadState.Content -> {
                viewModel.dispatch(Action.BiometricPasswordConfirmationSuccess(v.content))
            }
            is LoadState.Error -> {
                viewModel.sendEvent(Event.GetBiometricFailure(v.error))
            }
            LoadState.Loading -> Unit
        }
        // The copied UI state is computed but not stored
        viewModel.getUiStateFlow().value
            .copy(isLoading = v == LoadState.Loading)
    }
}
