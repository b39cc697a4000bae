package com.torronor.majica.features.auth.signin

import com.torronor.majica.domain.model.SMSLogin
import shared.Result
import app.signin.SignInState
import usecase.LoginUseCase

internal class SignInViewModelResultHandler(
    private val model: SignInViewModel
) {
    suspend operator fun invoke(result: Result<Pair<SMSLogin, LoginUseCase.LoginParams>>) {
        // Success forwards the login result together with the credentials that produced it.
        val action = when (result) {
            is Result.Success -> {
                val payload = result.content
                SignInState.SmsLoginRequest(
                    payload.first,
                    payload.second.phoneNumber,
                    payload.second.password
                )
            }

            is Result.Failure -> SignInState.Failure(result.error)
            // Loading sends no action; it only raises the submitting flag below.
            Result.Loading -> null
        }
        if (action != null) {
            model.actionChannel.send(action)
        }
        // Only a pending request keeps the submitting flag raised
        val submitting = result === Result.Loading
        // Set after the send, so the flag drops only once the result action is queued.
        model.submitting.value = submitting
    }
}
