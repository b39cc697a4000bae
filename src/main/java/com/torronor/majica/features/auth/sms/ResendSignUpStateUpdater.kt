/*
 * Mirrors a resend result in viewModel.uiState: Loading sets isResending, Error clears it, and
 * Content clears it and moves expiredDate to now plus TOKEN_DURATION. Each branch uses update,
 * which applies the copy atomically even when the state changes concurrently.
 */
package com.torronor.majica.features.auth.sms

import app.shared.Result2
import java.time.LocalDateTime
import kotlinx.coroutines.flow.update

class ResendSignUpStateUpdater(
    private val viewModel: SmsViewModel
) {
    suspend operator fun invoke(result: Result2<*>) {
        // Error leaves expiredDate as it was.
        when (result) {
            Result2.Loading -> viewModel.uiState.update { state ->
                state.copy(
                    isResending = true
                )
            }
            is Result2.Error -> viewModel.uiState.update { state ->
                state.copy(
                    isResending = false
                )
            }
            is Result2.Content<*> -> viewModel.uiState.update { state ->
                state.copy(
                    isResending = false,
                    expiredDate = LocalDateTime.now() + SmsViewModel.TOKEN_DURATION
                )
            }
        }
    }
}
