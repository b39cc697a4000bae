/*
 * Builds a cold flow that runs one SMS sign-in attempt, reading the destination, session token and
 * popInfoId from the shared SmsViewModel and passing the entered code to its login use case.
 */
package com.torronor.majica.features.auth.sms

import app.shared.Result2
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.torronor.majica.domain.usecase.LoginProcessingUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class ConfirmSignInLoginFlowFactory(
    private val viewModel: SmsViewModel,
) {
    // Emits Loading first, then the login outcome as Content or Error.
    operator fun invoke(confirmMessage: String): Flow<Result2<*>> = flow {
        emit(Result2.Loading)
        // A missing destination or session token is sent as an empty string instead of stopping
        // the login.
        val loginResult = viewModel.loginProcessingUseCase.login(
            LoginProcessingUseCase.Params(
                authNumber = confirmMessage,
                authToken = viewModel.destination ?: "",
                accessToken = viewModel.sessionToken ?: "",
                popInfoId = viewModel.uiState.value.popInfoId
            )
        )
        emit(
            when (loginResult) {
                is Ok -> Result2.Content(loginResult.value)
                is Err -> Result2.Error(loginResult.error)
            },
        )
    }
}
