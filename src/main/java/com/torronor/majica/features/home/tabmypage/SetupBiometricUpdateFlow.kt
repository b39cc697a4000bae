package com.torronor.majica.features.home.tabmypage

import com.torronor.majica.domain.model.AuthToken
import kotlinx.coroutines.flow.flow
import app.mypage2.MyPageAction
import resource.Result

internal fun setupBiometricUpdateFlow(
    action: MyPageAction.SetupBiometricSuccessUpdateMemberInfo
) = flow<Result<AuthToken>> {
    // There is no failure path here: only Empty, then the wrapped token.
    emit(Result.Empty)

    emit(Result.Content(AuthToken(action.authToken)))
}
