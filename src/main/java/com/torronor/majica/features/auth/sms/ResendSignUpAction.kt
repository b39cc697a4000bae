/*
 * Calls resendSignUp with the stored phone number and password as a cold flow that emits Loading,
 * then Content or Error. On success it stores the returned tokens on the view model before
 * emitting Content, so ResendSignUpEventMapper can read them.
 */
package com.torronor.majica.features.auth.sms

import app.auth.sms.SmsAction
import app.shared.Result2
import com.torronor.majica.features.auth.navigator.args.SmsArgs
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import kotlinx.coroutines.flow.flow

class ResendSignUpAction(
    private val viewModel: SmsViewModel
) {
    operator fun invoke(retry: SmsAction.Retry) = flow<Result2<*>> {
        emit(Result2.Loading)

        // This throws ClassCastException unless viewModel.args.args holds SmsSignUpArgs.
        val args = viewModel.args.args as SmsArgs.SmsSignUpArgs
        val result = viewModel.registerInteractor.resendSignUp(
            phoneNumber = args.phoneNumber,
            password = args.password
        )

        val state = when (result) {
            is Ok -> {
                viewModel.destination = result.value.authToken
                viewModel.sessionToken = result.value.accessToken

                Result2.Content(Unit)
            }
            is Err -> Result2.Error(result.error)
        }

        emit(state)
    }
}
