package com.torronor.majica.features.auth.sms

import app.auth.sms.SmsAction
import shared.Result
import com.torronor.majica.domain.model.request.SMSAuthRequest
import com.torronor.majica.features.auth.navigator.args.SmsArgs
import outcome.Failure
import outcome.Success
import kotlinx.coroutines.flow.flow

class ResendSignUpAction(
    private val viewModel: SmsViewModel
) {
    operator fun invoke(retry: SmsAction.Retry) = flow {
        emit(Result.Loading)

        // Throws ClassCastException unless the args are SmsSignUpArgs, so this resend only works
        // on the sign-up path.
        val args = viewModel.args.value as SmsArgs.SmsSignUpArgs
        val result = viewModel.smsRepository.api.signUp(
            SMSAuthRequest(
                phoneNumber = args.phoneNumber,
                password = args.password
            )
        )

        val state = when (result) {
            is Success -> {
                // Both tokens are stored before Content is emitted because ResendSignUpEventMapper
                // reads them when it handles Content.
                viewModel.destination = result.value.authToken
                viewModel.sessionToken = result.value.accessToken

                Result.Content(Unit)
            }
            is Failure -> Result.Error(result.error)
        }

        emit(state)
    }
}
