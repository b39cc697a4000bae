package com.torronor.majica.features.home.tabmypage

import com.torronor.majica.domain2.model.mypage.CardInfoAuth
import kotlinx.coroutines.flow.update
import app.mypage2.AppFailure
import app.mypage2.Initial
import resource.Result

internal suspend fun TabMyPageViewModel.collectBiometricResult(result: Result<CardInfoAuth>) {
    // Card numbers are set only when cardNRank already exists; a null cardNRank stays null.
    uiState.update { state ->
        when (result) {
            is Result.Empty -> state.copy(isLoading = true)
            is Result.Content -> state.copy(
                isLoading = false,
                cardNRank = state.cardNRank?.let {
                    MyPageUiItem.CardNRank.withNumbers(
                        it,
                        result.data.member.cardno,
                        result.data.member.pinno,
                    )
                },
                isShowMajicaPin = true,
            )
            is Result.Error -> state.copy(isLoading = false)
        }
    }

    // While loading only the state changes; no event is sent.
    if (result is Result.Empty) return

    // The Empty branch is unreachable after the return above; it keeps the when exhaustive.
    uiEvents.send(
        when (result) {
            is Result.Content -> Initial
            is Result.Error -> AppFailure(result.error)
            is Result.Empty -> return
        }
    )
}
