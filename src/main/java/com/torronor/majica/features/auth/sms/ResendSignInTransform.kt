/*
 * Resends the sign-in SMS for a retry action. It emits Loading, logs in again with the stored
 * phone number and password, saves the returned tokens on the view model, then emits Content or
 * the repository error.
 */
package com.torronor.majica.features.auth.sms

import com.torronor.majica.domain.model.request.SMSAuthRequest
import com.torronor.majica.features.auth.navigator.args.SmsArgs
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.auth.sms.SmsAction
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import app.shared.Result2

class ResendSignInTransform(private val viewModel: SmsViewModel) {
    suspend operator fun invoke(action: SmsAction.Retry): Flow<Result2<*>> = flow {
        emit(Result2.Loading)
        // Throws ClassCastException unless the screen was opened with sign-in arguments.
        val args = viewModel.args.args as SmsArgs.SmsSignInArgs
        val request = SMSAuthRequest(args.phoneNumber, args.password)
        when (val result = viewModel.tokenRepository.loginRepository.smsLogin(request)) {
            is Ok -> {
                result.value.let {
                    // authToken is kept in destination and accessToken in sessionToken; the result
                    // handler reads them back under those names.
                    viewModel.destination = it.authToken
                    viewModel.sessionToken = it.accessToken
                }
                emit(Result2.Content(Unit))
            }

            is Err -> emit(Result2.Error(result.error))
        }
    }
}
