package com.torronor.majica.features.auth.sms

import shared.Result
import java.time.LocalDateTime
import kotlinx.coroutines.flow.update

class ResendSignUpStateUpdater(
    private val viewModel: SmsViewModel
) {
    suspend operator fun invoke(result: Result) {
        // Only a successful resend moves expiredDate, to now plus TOKEN_DURATION. An error keeps
        // the old expiry and only ends the resending state.
        when (result) {
            Result.Loading -> viewModel.uiState.update { state ->
                state.copy(
                    isResending = true
                )
            }
            is Result.Error -> viewModel.uiState.update { state ->
                state.copy(
                    isResending = false
                )
            }
            is Result.Content -> viewModel.uiState.update { state ->
                state.copy(
                    isResending = false,
                    expiredDate = LocalDateTime.now() + SmsViewModel.TOKEN_DURATION
                )
            }
        }
    }
}
