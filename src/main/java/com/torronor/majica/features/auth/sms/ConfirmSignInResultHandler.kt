/*
 * Turns the final sign-in event into a one-off action sent on the view model's actionChannel,
 * while Loading and other events send nothing.
 */
package com.torronor.majica.features.auth.sms

import app.auth.sms.AppsflyerSuccess
import app.auth.sms.SmsStateError
import app.shared.Result2
import com.torronor.majica.domain.model.register.Appsflyer

internal class ConfirmSignInResultHandler(
    private val viewModel: SmsViewModel,
) {
    suspend operator fun invoke(event: Result2<*>) {
        val signInEffect = when (event) {
            is Result2.Content<*> -> {
                // Content is cast to Appsflyer without a check, so a payload of any other type
                // throws ClassCastException.
                AppsflyerSuccess(event.content as Appsflyer)
            }

            is Result2.Error -> {
                SmsStateError(State.SIGN_IN, event.error)
            }

            else -> null
        }

        signInEffect?.let {
            viewModel.actionChannel.send(it)
        }
    }
}
