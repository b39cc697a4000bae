/*
 * Converts a Result2 of an AuthToken into an AuthState event for the view model's event channel.
 */
package com.torronor.majica.features.security.listmethod

import com.torronor.majica.domain.model.AuthToken
import app.shared.Result2
import features.security.AuthState

class SetupBiometricSuccessEventSender(private val viewModel: SecurityViewModel){
    suspend operator fun invoke(result: Result2<AuthToken>){
        // Loading returns before the send, so only content and error results produce an event.
        val event = when(result){
            is Result2.Content -> AuthState.BiometricSecuritySuccess(result.content.value)
            is Result2.Error -> AuthState.SecurityFailure(result.throwable)
            is Result2.Loading -> return
        }

        viewModel.eventChannel.send(event)
    }
}
