/*
 * Applies an update result in two steps: first the UI state, then a one-shot action on the view
 * model's action channel. Empty marks loading and sends nothing, Error clears loading and sends
 * ShowError, and Content replaces the state and sends LinkUpdated unless its status is "0".
 */
package com.torronor.majica.features.home.linkinformation

import kotlinx.coroutines.flow.update
import misc.LinkUpdated
import misc.ShowError
import ui.Result2

internal class UpdateSnsInfoResultHandler(
    private val viewModel: LinkInformationViewModel,
){

    suspend operator fun invoke(result: Result2<Pair<SnsDataContentUI?, String?>>) {
        viewModel.uiState.update { state ->
            when (result) {
                is Result2.Content -> {
                    // A fresh state is built, so any other field takes its constructor default
                    // instead of keeping the old value.
                    LinkInformationUiState(
                        isLoading = false,
                        snsDataContentUI = result.content.first
                    )
                }
                Result2.Empty -> {
                    state.copy(isLoading = true)
                }

                is Result2.Error -> {
                    state.copy(isLoading = false)
                }
            }
        }

        viewModel.actionChannel.send(
            when (result) {
                is Result2.Content -> {
                    // Returning here skips the send, but the state update above has already been
                    // applied.
                    if ("0" == result.content.second) return
                    LinkUpdated
                }

                Result2.Empty -> return
                is Result2.Error -> ShowError(result.error)
            }
        )
    }

}
