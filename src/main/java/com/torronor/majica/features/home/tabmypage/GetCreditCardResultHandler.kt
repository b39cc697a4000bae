package com.torronor.majica.features.home.tabmypage

import kotlinx.coroutines.flow.update
import app.mypage2.MyPageResult
import ui.Result2

//region GetCreditCard
class GetCreditCardResultHandler(
    private val viewModel: TabMyPageViewModel,
) : suspend (Result2<String>) -> Unit {
    override suspend fun invoke(action: Result2<String>) {
        // Loading shows only while the result is Empty; any other result clears it.
        viewModel.uiState.update {
            it.copy(
                isLoading = action == Result2.Empty,
            )
        }
        // Only a successful result carries the app view path to open
        if (action !is Result2.Content) return
        val appViewPath = action.content
        viewModel.uiEvents.send(MyPageResult.GoToCreditCardByAppViewPath(appViewPath))
    }
}
//endregion
