package com.torronor.majica.features.auth.sms

import kotlinx.coroutines.flow.update
import app.shared.Result2
import java.time.LocalDateTime

/**
 * Mirrors an email sign-in result in uiState: Loading sets isResending, both outcomes clear it,
 * and only success moves expiredDate to the current time plus TOKEN_DURATION.
 */
internal fun SmsViewModel.updateSignInEmailState(result: Result2<*>) {
    when (result) {
        is Result2.Content<*> -> {
            uiState.update {
                it.copy(
                    isResending = false,
                    expiredDate = LocalDateTime.now().plus(SmsViewModel.TOKEN_DURATION)
                )
            }
        }
        is Result2.Error -> {
            uiState.update { it.copy(isResending = false) }
        }
        Result2.Loading -> {
            uiState.update { it.copy(isResending = true) }
        }
    }
}
