/*
 * Turns a resend result into an event sent on viewModel.actionChannel. Content becomes a token
 * success built from the tokens that ResendSignUpAction stored, Error becomes Failure, and Loading
 * sends nothing.
 */
package com.torronor.majica.features.auth.sms

import app.auth.sms.Failure
import app.auth.sms.TokenSuccess2
import app.shared.Result2

class ResendSignUpEventMapper(
    private val viewModel: SmsViewModel
) {
    suspend operator fun invoke(result: Result2<*>) {
        val event = when (result) {
            Result2.Loading -> null
            is Result2.Content<*> -> {
                TokenSuccess2(
                    TokenSuccess(
                        accessToken = viewModel.sessionToken,
                        authToken = viewModel.destination
                    )
                )
            }
            is Result2.Error -> Failure(result.error)
            else -> null
        }

        // send may suspend until the channel accepts the event.
        if (event != null) {
            viewModel.actionChannel.send(event)
        }
    }
}
