/*
 * Applies one biometric authentication result to the view model: it sets the loading flag in UI
 * state, then sends a matching result event for null, content or error.
 */
package com.torronor.majica.features.home.tabmypage

import com.torronor.majica.domain.model.AuthToken
import kotlinx.coroutines.flow.update
import logging.Logger
import app.mypage2.MyPageResult
import ui.Result2

internal suspend fun handleBiometricAuthenticationResult(model: TabMyPageViewModel, authResult: Result2<AuthToken>?) {
    // Loading is true only for Empty, and null, Content and Error all clear it.
    model.uiState.update { it.copy(isLoading = authResult == Result2.Empty) }

    // Empty sends no event and only sets the loading flag above.
    when (authResult) {
        null -> {
            val result = MyPageResult.BiometricResult.ProfileResult.Dismissed.INSTANCE
            model.uiEvents.send(result)
        }

        is Result2.Content -> {
            val result = MyPageResult.BiometricResult.CheckBiometricSuccess(authResult.content.authToken)
            model.uiEvents.send(result)
        }

        is Result2.Error -> {
            // Tags the logger with the model's tag before logging the error.
            Logger.tag(model.logTag)
            Logger.e(authResult.error, "handle TabMyPageAction.BiometricAuthenticationResult")
            val result = MyPageResult.BiometricResult.BiometricFailure(authResult.error)
            model.uiEvents.send(result)
        }

        else -> Unit
    }
}
