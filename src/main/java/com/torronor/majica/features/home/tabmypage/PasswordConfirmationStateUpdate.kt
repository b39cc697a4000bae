/*
 * Applies a card auth result to the My Page UI state, then sends a follow-up event. Empty only
 * marks loading and sends nothing. Content stores the card number and PIN on the view model,
 * writes them into an existing CardNRank item and shows the PIN. Error just clears loading. After
 * the state update, Content sends Initial and Error sends AppFailure with its error.
 */
package com.torronor.majica.features.home.tabmypage

import com.torronor.majica.domain2.model.mypage.CardInfoAuth
import kotlinx.coroutines.flow.update
import app.mypage2.AppFailure
import app.mypage2.Initial
import ui.Result2
import ui.Result2.Content
import ui.Result2.Empty
import ui.Result2.Error

internal suspend fun updateAfterPasswordConfirmation(
    model: TabMyPageViewModel,
    result: Result2<CardInfoAuth>,
) {
    // UI 상태 업데이트
    model.uiState.update {
        when (result) {
            is Empty -> {
                it.copy(isLoading = true)
            }

            is Content -> {
                val data = result.content

                // Keep the card number and PIN on the view model
                model.pendingKey = data.member.cardno
                model.pendingValue = data.member.pinno

                val oldRank = it.cardNRank
                // When the state has no CardNRank item yet, it stays null and the numbers are kept
                // only in pendingKey and pendingValue.
                val updatedRank =
                    oldRank?.let { rank ->
                        MyPageUiItem.CardNRank.withNumbers(
                            rank,
                            majicaNumber = data.member.cardno,
                            pinNumber = data.member.pinno,
                        )
                    }

                it.copy(isLoading = false, cardNRank = updatedRank, isShowMajicaPin = true)
            }

            is Error -> {
                it.copy(isLoading = false)
            }
        }
    }

    // Returning here keeps the loading state on screen with no event, so a later Content or Error
    // call must clear it.
    if (result is Empty) return
    model.uiEvents.send(
        if (result is Content) {
            Initial.INSTANCE
        } else {
            AppFailure((result as Error).error)
        },
    )
}
