/*
 * Turns a sign-in result into an action on the view model's action channel: content becomes a
 * success action and an error becomes a sign-in error.
 */
package com.torronor.majica.features.auth.sms

import com.torronor.majica.domain.model.register.Appsflyer
import app.auth.sms.AppsflyerSuccess
import app.auth.sms.SmsStateError
import app.shared.Result2

/** Forwards a finished sign-in result to the view model's channel; loading sends nothing. */
internal class ConfirmSignInEmailResultHandler(
    private val model: SmsViewModel
) {
    suspend  operator fun invoke(authResult: Result2<*>) {
        val sendToAction = when (authResult){
            is Result2.Content<*> ->{
                // The content is cast to Appsflyer, so content of any other type throws here.
                AppsflyerSuccess(authResult.content as Appsflyer)
            }
            is Result2.Error ->{
                SmsStateError(State.SIGN_IN, authResult.error)
            }
            else -> null
        }

        // Only a null action, such as for loading, sends nothing.
        sendToAction?.let { this.model.actionChannel.send(it) }
    }
}
