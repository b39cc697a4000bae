/*
 * Applies a member contact info result to the view model by setting the loading flag in the UI
 * state. For a finished result, it then sends one screen action through the action channel.
 */
package com.torronor.majica.features.home.linkinformation

import com.torronor.majica.domain2.model.mypage.MemberContactInformation
import kotlinx.coroutines.flow.update
import app.home.misc.NavigateScreen
import misc.ShowError
import ui.Result2

class MemberContactInfoResultHandler(
    private val viewModel: LinkInformationViewModel,
) {
    suspend fun handle(result: Result2<MemberContactInformation>) {
        // Only Empty counts as loading, and both Content and Error clear it.
        val loading = when (result) {
            Result2.Empty -> true
            is Result2.Content -> false
            is Result2.Error -> false
        }
        viewModel.uiState.update { it.copy(isLoading = loading) }
        // Empty stops after the loading update, so no action is sent.
        if (result == Result2.Empty) return

        val action = when(result) {
            is Result2.Content -> NavigateScreen(result.content.hospitalName)
            is Result2.Error -> ShowError(result.error)
            Result2.Empty -> return
        }
        // Content sends NavigateScreen with the hospital name, and Error sends ShowError.
        viewModel.actionChannel.send(action)
    }
}
