/*
 * Builds a cold flow that performs one SMS login for the given phone number and password. It first
 * emits Loading, then calls the view model's login repository, and finally emits either the login
 * paired with the original params or the repository's error. Nothing runs until the flow is
 * collected, and each new collection repeats the request.
 */
package com.torronor.majica.features.auth.signin

import com.torronor.majica.data.repository.LoginRepositoryImpl
import com.torronor.majica.domain.model.SMSLogin
import com.torronor.majica.domain.model.request.SMSAuthRequest
import kotlinx.coroutines.flow.Flow
import app.shared.Result2
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import usecase.LoginUseCase

internal class SignInViewModelLoginFlowFactory(
    private val model: SignInViewModel
) {
    suspend operator fun invoke(params: LoginUseCase.LoginParams): Flow<Result2<Pair<SMSLogin, LoginUseCase.LoginParams>>> {
        return kotlinx.coroutines.flow.flow {
            emit(Result2.Loading)
            val result = (model.authRepository.loginRepository as LoginRepositoryImpl).smsLogin(
                SMSAuthRequest(
                    params.phoneNumber,
                    params.password
                )
            )
            // The params stay paired with the login so the result handler can put the phone number
            // and password into the SMS login request.
            val mapped: Result2<Pair<SMSLogin, LoginUseCase.LoginParams>> = when (result) {
                is Ok -> Result2.Content(
                    Pair(
                        result.value as SMSLogin,
                        params
                    )
                )

                is Err -> Result2.Error(result.error)
            }
            emit(mapped)
        }
    }
}
