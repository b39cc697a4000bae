/*
 * Turns a reset-password result into a one-shot action on the view model's channel. Content sends
 * TokenSuccess2 built from the tokens the transform saved, Error sends Failure, and Loading sends
 * nothing.
 */
package com.torronor.majica.features.auth.sms

import app.auth.sms.Failure
import app.auth.sms.TokenSuccess2
import app.shared.Result2

class ResetPasswordResultHandler(private val viewModel: SmsViewModel) {
    suspend operator fun invoke(result: Result2<*>){
         when(result){
            is Result2.Content<*> -> {
                // authToken is taken from destination, matching how the transforms stored it.
                viewModel.actionChannel.send(
                    TokenSuccess2(
                        TokenSuccess(
                            accessToken = viewModel.sessionToken,
                            authToken = viewModel.destination
                        )
                    )
                )
            }
            is Result2.Error -> {
                viewModel.actionChannel.send(Failure(result.error))
            }
            else -> {
                //ignore
            }
        }
    }
}
