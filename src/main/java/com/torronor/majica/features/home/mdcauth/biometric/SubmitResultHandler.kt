/*
 * Reacts to each stage of a submit result by setting isLoading in the view model's UI state.
 * Content is forwarded to the action channel as is, and an error is forwarded wrapped in a
 * Failure.
 */
package com.torronor.majica.features.home.mdcauth.biometric

import kotlinx.coroutines.flow.update
import app.shared.Result2
import logging.Logger2
import password.state.PasswordState

class SubmitResultHandler(
    private val viewModel: AccountPasswordViewModel,
) {

    suspend fun handle(
        result: Result2<PasswordState>?,
    ) {
        Logger2.tag(tag = viewModel.logTag)
        Logger2.d("lce=$result")

        when {
            // Null clears loading and sends nothing.
            result == null ->
                updateUiState(
                    isLoading = false
                )

            result is Result2.Content -> {
                // Loading is cleared before the state is sent, so the UI no longer shows loading
                // when the new state arrives.
                updateUiState(
                    isLoading = false,
                )
                viewModel.actionChannel.send(
                    element = result.content
                )
            }

            result is Result2.Error -> {
                Logger2.tag(tag = viewModel.logTag)
                Logger2.e(throwable = result.error, message = "handle AccountPasswordAction.Submit")
                updateUiState(
                    isLoading = false,
                )
                viewModel.actionChannel.send(
                    element = PasswordState.Failure(
                        result.error,
                    )
                )
            }

            result == Result2.Loading ->
                updateUiState(
                    isLoading = true
                )
        }
    }

    private fun updateUiState(isLoading: Boolean) {
        // update retries its lambda until the compare-and-set succeeds, so concurrent changes to
        // other fields are kept.
        viewModel.uiStateFlow.update {
            it.copy(
                isLoading = isLoading
            )
        }
    }
}
