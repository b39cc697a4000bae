package com.torronor.majica.features.home.tabmypage

import com.torronor.majica.domain.model.AuthToken
import app.mypage2.MyPageResult
import app.mypage2.ProfileFailure
import resource.Result

internal suspend fun TabMyPageViewModel.sendBiometricEvent(result: Result<AuthToken>) {
    if (result is Result.Empty) return

    // Empty has already returned, so its branch only keeps the when exhaustive.
    uiEvents.send(when (result) {
        is Result.Content -> MyPageResult.BiometricUpdateProfileSuccess(result.data.value)
        is Result.Error -> ProfileFailure(result.error)
        is Result.Empty -> return
    })
}
