/*
 * Consumes each Result2 from AuthTelFlow, sends a Success or Failure ChangePhoneResult to the view
 * model's action channel, and keeps the view model's loading flag in step.
 */
package com.torronor.majica.features.security.change_phone_number

import com.torronor.majica.domain.model.AuthTel
import app.security.phone.ChangePhoneResult
import app.shared.Result2

/** Inner implementation of setupSubmitAction */
internal class HandleAuthTelResult(
    private val viewModel: ChangePhoneNumberViewModel
) : suspend (Result2<Pair<AuthTel, String>>) -> Unit {
    override suspend fun invoke(result: Result2<Pair<AuthTel, String>>) {
        val action: ChangePhoneResult? = when (result) {
            is Result2.Content -> {
                ChangePhoneResult.Success(
                    result.content.second,
                    result.content.first.authToken
                )
            }
            is Result2.Error -> ChangePhoneResult.Failure(
                result.error
            )
            // Loading sends no action and only sets the loading flag.
            Result2.Loading -> {
                null
            }
        }
        action?.let {
            viewModel.actionChannel.send(it)
        }
        // Runs after the send, so loading clears only once the result is delivered; send may
        // suspend until the channel accepts it.
        viewModel.loadingState.value = result == Result2.Loading
    }
}
