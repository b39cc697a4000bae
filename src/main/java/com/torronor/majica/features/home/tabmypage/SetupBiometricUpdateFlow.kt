/*
 * Emits Empty, then wraps the action's token in an AuthToken as Content. No step here can fail, so
 * no Error is ever emitted.
 */
package com.torronor.majica.features.home.tabmypage

import com.torronor.majica.domain.model.AuthToken
import kotlinx.coroutines.flow.flow
import app.mypage2.MyPageAction
import ui.Result2

internal fun setupBiometricUpdateFlow(
    action: MyPageAction.SetupBiometricSuccessUpdateMemberInfo
) = flow<Result2<AuthToken>> {
    emit(Result2.Empty)

    emit(Result2.Content(AuthToken(action.authToken)))
}
