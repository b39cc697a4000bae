/*
 * Folds card-auth results into uiState and then sends a follow-up event. Empty only marks loading.
 * Content clears loading, fills in the card and PIN numbers, and turns on the PIN display before
 * sending Initial. Error clears loading and sends an AppFailure.
 */
package com.torronor.majica.features.home.tabmypage

import com.torronor.majica.domain2.model.mypage.CardInfoAuth
import kotlinx.coroutines.flow.update
import app.mypage2.AppFailure
import app.mypage2.Initial
import ui.Result2

internal suspend fun TabMyPageViewModel.collectBiometricResult(result: Result2<CardInfoAuth>) {
    uiState.update { state ->
        when (result) {
            is Result2.Empty -> state.copy(isLoading = true)
            is Result2.Content -> state.copy(
                isLoading = false,
                cardNRank = state.cardNRank?.let {
                    MyPageUiItem.CardNRank.withNumbers(
                        it,
                        result.content.member.cardno,
                        result.content.member.pinno,
                    )
                },
                isShowMajicaPin = true,
            )
            is Result2.Error -> state.copy(isLoading = false)
        }
    }

    // While loading only the state changes; no event is sent.
    if (result is Result2.Empty) return

    // The state update above runs first, so the UI already shows the new numbers by the time
    // Initial arrives.
    uiEvents.send(
        when (result) {
            is Result2.Content -> Initial.INSTANCE
            is Result2.Error -> AppFailure(result.error)
            is Result2.Empty -> return
        }
    )
}
