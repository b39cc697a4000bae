/*
 * Folds one Result2 from the member-info flow into uiState. Content replaces the menu list and the
 * card/rank item and clears isLoading. Error only clears isLoading, and Empty sets it. Any result
 * other than Empty then sends a Finished or ProfileFailure event through uiEvents.
 */
package com.torronor.majica.features.home.tabmypage

import kotlinx.coroutines.flow.update
import app.mypage2.Finished
import app.mypage2.ProfileFailure
import ui.Result2

internal suspend fun TabMyPageViewModel.applyMemberInfoState(result: Result2<TabMyPageUiState>) {
    uiState.update { current ->
        when (result) {
            is Result2.Content -> current.copy(
                isLoading = false,
                listMyPageUiItem = result.content.listMyPageUiItem,
                cardNRank = result.content.cardNRank
            )
            is Result2.Error -> current.copy(
                isLoading = false
            )
            Result2.Empty -> current.copy(
                isLoading = true
            )
        }
    }

    if (result is Result2.Empty) {
        return
    }

    when (result) {
        is Result2.Content -> Finished.INSTANCE
        is Result2.Error -> ProfileFailure(result.error)
        else -> return
    }.let {
        uiEvents.send(it)
    }

    // Empty already returned above, so at this point the result is never Empty and this always
    // writes false.
    isLoading.value = result is Result2.Empty
}
