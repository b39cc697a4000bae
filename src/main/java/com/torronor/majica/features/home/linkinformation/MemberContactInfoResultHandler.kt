package com.torronor.majica.features.home.linkinformation

import com.torronor.majica.domain2.model.mypage.MemberContactInformation
import kotlinx.coroutines.flow.update
import app.home.misc.NavigateScreen
import misc.ShowError
import ui.Result

class MemberContactInfoResultHandler(
    private val viewModel: LinkInformationViewModel,
) {
    suspend fun handle(result: Result<MemberContactInformation>) {
        val loading = when (result) {
            Result.Empty -> true
            is Result.Content -> false
            is Result.Error -> false
        }
        // Loading is true only for Empty, which returns before any action is sent.
        viewModel.uiState.update { it.copy(isLoading = loading) }
        if (result == Result.Empty) return

        // Only Content or Error reach the channel; the Empty branch just keeps the when
        // exhaustive.
        val action = when(result) {
            is Result.Content -> NavigateScreen(result.content.hospitalName)
            is Result.Error -> ShowError(result.error)
            Result.Empty -> return
        }
        viewModel.actionChannel.send(action)
    }
}
