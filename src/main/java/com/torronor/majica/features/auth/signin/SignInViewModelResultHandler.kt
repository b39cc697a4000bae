/*
 * Turns each login result into a view model action and updates the submitting flag. Content
 * becomes an SMS login request carrying the phone number and password, an error becomes a failure,
 * and Loading sends no action.
 */
package com.torronor.majica.features.auth.signin

import com.torronor.majica.domain.model.SMSLogin
import app.shared.Result2
import app.signin.SignInState
import usecase.LoginUseCase

internal class SignInViewModelResultHandler(
    private val model: SignInViewModel
) {
    suspend operator fun invoke(result: Result2<Pair<SMSLogin, LoginUseCase.LoginParams>>) {
        val action = when (result) {
            is Result2.Content -> {
                val payload = result.content
                SignInState.SmsLoginRequest(
                    payload.first,
                    payload.second.phoneNumber,
                    payload.second.password
                )
            }

            is Result2.Error -> SignInState.Failure(result.error)
            Result2.Loading -> null
        }
        // The action is sent before the flag is lowered, so while a send is suspended, submitting
        // stays true until the channel accepts the action.
        if (action != null) {
            model.actionChannel.send(action)
        }
        // Only a pending request keeps the submitting flag raised
        val submitting = result === Result2.Loading
        model.submitting.value = submitting
    }
}
