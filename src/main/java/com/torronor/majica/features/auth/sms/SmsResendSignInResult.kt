/*
 * Converts a resend sign-in result into an actionChannel action: Content yields TokenSuccess2 from
 * the stored sessionToken and destination, Error yields Failure, Loading yields nothing.
 */
package com.torronor.majica.features.auth.sms

import app.auth.sms.Failure
import app.auth.sms.TokenSuccess2
import app.shared.Result2

internal suspend fun SmsViewModel.handleSignInResendResult(result: Result2<*>) {
    val action = when (result) {
        is Result2.Content<*> -> TokenSuccess2(
            TokenSuccess(
                accessToken = sessionToken,
                authToken = destination
            )
        )
        is Result2.Error -> Failure(result.error)
        else -> null
    }
    if (action != null) actionChannel.send(action)
}
