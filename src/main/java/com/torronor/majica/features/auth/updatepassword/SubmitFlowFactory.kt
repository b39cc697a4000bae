/*
 * Builds a cold flow for each submit: it emits Loading, calls the auth repository with the
 * password from the current UI state and the tokens from the view model's args, then emits Content
 * or Error.
 */
package com.torronor.majica.features.auth.updatepassword

import maps.bitmap.UpdatePasswordEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.shared.Result2
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok

/**
 * Creates the flow that emits loading, updates the user's password and then emits the outcome.
 */
internal class SubmitFlowFactory(private val viewModel: UpdatePasswordViewModel) {
    operator fun invoke(event: UpdatePasswordEvent.SubmitClicked): Flow<Result2<*>> =
        flow {
            // Loading goes out before the repository call, so collectors can show progress while
            // it runs.
            emit(Result2.Loading)

            // The password is read when the flow is collected, not when invoke is called.
            val newPassword = viewModel.uiState.value.password
            val args = viewModel.args
            val result = viewModel.authRepository.updatePassword(
                newPassword,
                args.authToken,
                args.accessToken,
            )

            // Ok wraps the response's appsflyer field and Err forwards the error unchanged, so
            // each collection emits exactly two values.
            val resultMap = when(result) {
                is Ok -> {
                    Result2.Content(result.value.appsflyer)
                }
                is Err -> {
                    Result2.Error(result.error)
                }
            }
            emit(resultMap)
        }
}
