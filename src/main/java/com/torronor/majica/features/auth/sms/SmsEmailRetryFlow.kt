/*
 * Builds a cold flow for the email sign-in retry: it emits Loading, calls authEmail with the email
 * and password from the screen args, and on Ok stores both tokens on the view model before
 * emitting Content; on Err it emits the error instead.
 */
package com.torronor.majica.features.auth.sms

import app.shared.Result2
import com.torronor.majica.domain.model.request.AuthEmailRequest
import com.torronor.majica.features.auth.navigator.args.SmsArgs
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun SmsViewModel.signInEmailRetry(): Flow<Result2<*>> = flow {
    emit(Result2.Loading)

    // Precondition: the screen holds SmsSignInEmailArgs, otherwise the cast throws.
    val emailArgs = args.args as SmsArgs.SmsSignInEmailArgs
    val email = emailArgs.email
    val password = emailArgs.password
    val response = registerInteractor.registerRepository.authEmail(
        AuthEmailRequest(
            email,
            0,
            password = password
        )
    )

    when (response) {
        is Ok -> {
            // The tokens must be stored before Content is emitted, because handleSignInEmailResult
            // reads them back when it receives Content.
            destination = response.value.authToken
            sessionToken = response.value.accessToken
            emit(Result2.Content(Unit))
        }
        is Err -> {
            emit(Result2.Error(response.error))
        }
    }
}
