package com.torronor.majica.features.home.tabmypage

import com.torronor.majica.domain2.model.mypage.CardInfoAuth
import kotlinx.coroutines.flow.flow
import app.mypage2.MyPageAction
import outcome.Failure
import outcome.Success
import resource.Result

internal fun TabMyPageViewModel.setupBiometricCheckFlow(
    action: MyPageAction.SetupBiometricSuccess
) = flow<Result<CardInfoAuth>> {
    // Empty goes out first so collectors mark loading before the suspending call returns.
    emit(Result.Empty)

    val result = navigator.getCardInfoAuth(action.authToken)
    emit(
        when (result) {
            is Success -> Result.Content(result.value)
            is Failure -> Result.Error(result.error)
        }
    )
}
