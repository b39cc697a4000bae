/*
 * Maps a SetupBiometricSuccess state to a cold flow that emits Loading, then Content wrapping its
 * auth token in an AuthToken.
 */
package com.torronor.majica.features.security.listmethod

import com.torronor.majica.domain.model.AuthToken
import kotlinx.coroutines.flow.flow
import app.shared.Result2
import features.security.SecurityState

class SetupBiometricSuccessMapper{
    operator fun invoke(event: SecurityState.SetupBiometricSuccess) = flow<Result2<AuthToken>> {
        emit(Result2.Loading)
        emit(Result2.Content(AuthToken(event.authToken)))
    }
}
