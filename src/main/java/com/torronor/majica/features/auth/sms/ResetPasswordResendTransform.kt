/*
 * Re-requests the password-reset SMS on retry. It emits Loading, calls authTel with the phone
 * number and birthdate, saves the returned tokens on the view model, and emits Content or the
 * error.
 */
package com.torronor.majica.features.auth.sms

import com.torronor.majica.domain.model.request.AuthTelRequest
import com.torronor.majica.features.auth.navigator.args.SmsArgs
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.auth.sms.SmsAction
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import app.shared.Result2

class ResetPasswordResendTransform(private val viewModel: SmsViewModel) {
    suspend operator fun invoke(smsAction: SmsAction.Retry): Flow<Result2<*>> = flow {
        emit(Result2.Loading)
        // The cast fails with ClassCastException if the arguments are not the reset-password kind.
        val args = viewModel.args.args as SmsArgs.SmsResetPasswordArgs
        val request = AuthTelRequest(args.phoneNumber, 0, args.birthdate)
        emit(
            when (val result = viewModel.registerInteractor.registerRepository.authTel(request)) {
                is Ok -> {
                    // ResetPasswordResultHandler reads these fields when it handles Content, so
                    // they are set before Content is emitted.
                    result.value.let {
                        viewModel.destination = it.authToken
                        viewModel.sessionToken = it.accessToken
                    }
                    Result2.Content(Unit)
                }

                is Err -> Result2.Error(result.error)
            }
        )
    }
}
