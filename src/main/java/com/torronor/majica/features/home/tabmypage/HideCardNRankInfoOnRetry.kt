/*
 * Handles a Retry action by clearing isShowMajicaPin in the view model's UI state; nothing from
 * the action itself is read.
 */
package com.torronor.majica.features.home.tabmypage

import kotlinx.coroutines.flow.update
import app.mypage2.MyPageAction

//region HideCardNRankInfo
class HideCardNRankInfoOnRetry(
    private val viewModel: TabMyPageViewModel,
) : suspend (MyPageAction.Retry) -> Unit {
    override suspend fun invoke(action: MyPageAction.Retry) {
        viewModel.uiState.update { it.copy(isShowMajicaPin = false) }
    }
}
//endregion
