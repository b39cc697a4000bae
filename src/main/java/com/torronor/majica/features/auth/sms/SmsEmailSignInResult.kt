/*
 * Turns an email sign-in result into an action on actionChannel: Content becomes a TokenSuccess2
 * built from the tokens signInEmailRetry stored, Error becomes Failure, and Loading sends nothing.
 */
package com.torronor.majica.features.auth.sms

import app.auth.sms.Failure
import app.auth.sms.TokenSuccess2
import app.shared.Result2

internal suspend fun SmsViewModel.handleSignInEmailResult(result: Result2<*>) {
    val action = when (result) {
        is Result2.Content<*> -> TokenSuccess2(
            TokenSuccess(
                accessToken = sessionToken,
                authToken = destination,
            )
        )
        is Result2.Error -> Failure(result.error)
        else -> null
    }
    if (action != null) actionChannel.send(action)
}
