/*
 * Mirrors each reset-password result into uiState: Loading sets isResending, and both Content and
 * Error clear it.
 */
package com.torronor.majica.features.auth.sms

import java.time.LocalDateTime
import kotlinx.coroutines.flow.update
import app.shared.Result2

class ResetPasswordUiUpdater(private val viewModel: SmsViewModel) {
    suspend operator fun invoke(result: Result2<*>) {
        when (result) {
            is Result2.Content<*> -> {
                viewModel.uiState.update {
                    it.copy(
                        isResending = false,
                        expiredDate = LocalDateTime.now().plus(SmsViewModel.TOKEN_DURATION)
                    )
                }
            }

            is Result2.Error -> viewModel.uiState.update { it.copy(isResending = false) }
            Result2.Loading -> viewModel.uiState.update { it.copy(isResending = true) }
        }
    }
}
