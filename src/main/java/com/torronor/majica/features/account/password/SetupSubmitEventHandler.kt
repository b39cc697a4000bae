/*
 * Consumes each Lce result of the submit pipeline. It sets isLoading in the view model's
 * mutableUiState for every case, and sends content or a failure state to passwordStateFlow.
 */
package com.torronor.majica.features.account.password

import kotlinx.coroutines.flow.update
import ui.Result2 as Lce
import logging.Logger2
import app.ui.password.PasswordState

class SetupSubmitEventHandler(
        private val viewModel: AccountPasswordViewModel
) : suspend (Lce<PasswordState>?) -> Unit {
    override suspend operator fun invoke(result: Lce<PasswordState>?) {
        Logger2.setTag(viewModel.logTag)
        Logger2.d("lce=$result")
        when (result) {
            // Empty is the first value SetupSubmitFlowBlock emits, so loading is shown while the
            // password check runs.
            Lce.Empty -> updateLoading(true)

            is Lce.Content -> {
                updateLoading(false)
                viewModel.passwordStateFlow.send(result.content)
            }

            is Lce.Error -> {
                Logger2.setTag(viewModel.logTag)
                Logger2.e(result.error, "handle AccountPasswordAction.Submit")
                updateLoading(false)
                // An error is wrapped as FailureState, so observers get it on the same channel as
                // successful states.
                viewModel.passwordStateFlow.send(PasswordState.FailureState(result.error))
            }

            // Null ends an attempt whose biometric prompt did not succeed: loading is cleared and
            // nothing is sent.
            null -> updateLoading(false)
        }
    }

    private fun updateLoading(loading: Boolean) {
        // update applies the copy with compare-and-set, so concurrent changes to other fields are
        // kept.
        viewModel.mutableUiState.update { state -> state.copy(isLoading = loading) }
    }
}
