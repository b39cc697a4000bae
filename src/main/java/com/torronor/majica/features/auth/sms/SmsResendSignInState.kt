/*
 * Reflects a resend sign-in result in uiState: Loading turns isResending on, Content and Error
 * turn it off, and only Content pushes expiredDate to the current time plus TOKEN_DURATION.
 */
package com.torronor.majica.features.auth.sms

import kotlinx.coroutines.flow.update
import app.shared.Result2
import java.time.LocalDateTime

internal fun SmsViewModel.updateSignInResendState(result: Result2<*>) {
    when (result) {
        is Result2.Content<*> -> {
            uiState.update {
                it.copy(
                    isResending = false,
                    expiredDate = LocalDateTime.now().plus(SmsViewModel.TOKEN_DURATION),
                )
            }
        }
        is Result2.Error -> {
            // A failed resend leaves expiredDate unchanged, so the earlier expiry still applies.
            uiState.update {
                it.copy(
                    isResending = false
                )
            }
        }
        Result2.Loading -> {
            uiState.update { it.copy(isResending = true) }
        }
    }
}
