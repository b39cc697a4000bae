package com.torronor.majica.features.auth.sms

import smscontract.Failure
import app.auth.sms.TokenSuccess2
import shared.Result

class ResendSignUpEventMapper(
    private val viewModel: SmsViewModel
) {
    suspend operator fun invoke(result: Result) {
        // Loading maps to no event, so only final outcomes reach actionChannel.
        val event = when (result) {
            Result.Loading -> null
            is Result.Content -> {
                // Reads the tokens ResendSignUpAction stored just before it emitted Content.
                TokenSuccess2(
                    TokenSuccess(
                        sessionToken = viewModel.sessionToken,
                        destination = viewModel.destination
                    )
                )
            }
            is Result.Error -> Failure(result.error)
        }

        if (event != null) {
            viewModel.actionChannel.send(event)
        }
    }
}
