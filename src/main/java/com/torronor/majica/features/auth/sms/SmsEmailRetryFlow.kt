package com.torronor.majica.features.auth.sms

import shared.Result2
import com.torronor.majica.domain.model.request.AuthEmailRequest
import com.torronor.majica.features.auth.navigator.args.SmsArgs
import outcome.Failure
import outcome.Success
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import repository.RegisterRepository

internal fun SmsViewModel.signInEmailRetry(): Flow<Result2<*>> = flow {
    // Emitted before the request so isResending shows during it.
    emit(Result2.Loading)

    // Precondition: args.accessToken must be SmsSignInEmailArgs, otherwise the cast throws.
    val emailArgs = args.accessToken as SmsArgs.SmsSignInEmailArgs
    val email = emailArgs.email2
    val password = emailArgs.password
    val response = (repositoryHolder.w as RegisterRepository).sendAuthEmail(
        AuthEmailRequest(
            email,
            0,
            password = password,
            code = null
        )
    )

    when (response) {
        is Success -> {
            // Set before Content so the result handler reads fresh tokens.
            destination = response.value.authToken
            sessionToken = response.value.accessToken
            emit(Result2.Content(Unit))
        }
        is Failure -> {
            emit(Result2.Error(response.error))
        }
    }
}
