/*
 * Passes one BiometricResult to the view model's uiEvents through a suspending send call.
 */
package com.torronor.majica.features.home.tabmypage

import app.mypage2.MyPageResult.BiometricResult

internal class BiometricResultForwarder(
    private val model: TabMyPageViewModel,
) {
    suspend operator fun invoke(event: BiometricResult) = model.uiEvents.send(event)
}
