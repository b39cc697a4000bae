/*
 * Builds a cold flow that fetches card auth info with the token carried by a
 * PasswordConfirmationSuccess action and emits exactly one Result2, either Content with the info
 * or Error with the failure.
 */
package com.torronor.majica.features.home.tabmypage

import com.torronor.majica.domain2.model.mypage.CardInfoAuth
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.mypage2.MyPageAction
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import ui.Result2
import ui.Result2.Content
import ui.Result2.Error

internal fun passwordConfirmationResult(
    model: TabMyPageViewModel,
    action: MyPageAction.PasswordConfirmationSuccess,
): Flow<Result2<CardInfoAuth>> =
    flow {
        // Since flow {} is cold, this fetch runs again on each collection of the returned flow.
        val taskResult = model.navigator.getCardInfoAuth(action.authToken)
        emit(
            if (taskResult is Ok) {
                Content(taskResult.value)
            } else {
                // Any result that is not Ok is treated as Err here.
                Error((taskResult as Err).error)
            },
        )
    }
