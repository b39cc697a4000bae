/*
 * Turns an auth-token result into at most one UI event: Content sends a profile-update success
 * with the token, Error sends a profile failure, and Empty sends nothing.
 */
package com.torronor.majica.features.home.tabmypage

import com.torronor.majica.domain.model.AuthToken
import app.mypage2.MyPageResult
import app.mypage2.ProfileFailure
import ui.Result2

internal suspend fun TabMyPageViewModel.sendBiometricEvent(result: Result2<AuthToken>) {
    if (result is Result2.Empty) return

    // The Empty branch is needed only to make the when exhaustive, since the check above already
    // returned.
    uiEvents.send(when (result) {
        is Result2.Content -> MyPageResult.BiometricUpdateProfileSuccess(result.content.authToken)
        is Result2.Error -> ProfileFailure(result.error)
        is Result2.Empty -> return
    })
}
