package com.torronor.majica.features.auth.sms

import mvi.ErrorEvent
import app.auth.sms.TokenSuccess2
import shared.Result2

class ResetPasswordResultHandler(private val viewModel: SmsViewModel) {
    suspend operator fun invoke(result: Result2<Unit>){
         // Each finished result sends one event; Loading sends nothing.
         when(result){
            is Result2.Content -> {
                // Reads the tokens the resend transform stored, so this must run after that store.
                viewModel.actionChannel.send(
                    TokenSuccess2(
                        TokenSuccess(
                            viewModel.sessionToken,
                            viewModel.destination
                        )
                    )
                )
            }
            is Result2.Error -> {
                viewModel.actionChannel.send(ErrorEvent(result.error))
            }
            else -> {
                //ignore
            }
        }
    }
}
