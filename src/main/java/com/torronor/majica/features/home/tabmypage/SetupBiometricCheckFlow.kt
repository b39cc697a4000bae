/*
 * Makes a cold flow that first emits Empty as a loading signal, then fetches card auth info
 * through navigator with the action's token, and emits Content on Ok or Error on Err.
 */
package com.torronor.majica.features.home.tabmypage

import com.torronor.majica.domain2.model.mypage.CardInfoAuth
import kotlinx.coroutines.flow.flow
import app.mypage2.MyPageAction
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import ui.Result2

internal fun TabMyPageViewModel.setupBiometricCheckFlow(
    action: MyPageAction.SetupBiometricSuccess
) = flow<Result2<CardInfoAuth>> {
    emit(Result2.Empty)

    val result = navigator.getCardInfoAuth(action.authToken)
    emit(
        when (result) {
            is Ok -> Result2.Content(result.value)
            is Err -> Result2.Error(result.error)
        }
    )
}
