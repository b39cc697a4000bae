/*
 * Turns a nullable biometric result into view-model state and events: the loading flag is set
 * first, then at most one auth step is sent on the event channel.
 */
package com.torronor.majica.features.security.listmethod

import com.torronor.majica.domain.model.AuthToken
import kotlinx.coroutines.flow.update
import logging.Logger2
import result.Result2
import features.security.AuthState

/**
 * Updates the loading flag and forwards the biometric authentication result
 * to the event channel as an auth step.
 */
internal tailrec suspend fun SecurityViewModel.handleBiometricResult(
    result: Result2<AuthToken>?
) {
    // Update loading state
    stateFlow.update {
        // The flag is true only for Loading; null, Content and Error all clear it.
        it.copy(isLoading = result == Result2.Loading)
    }

    // AuthState.AuthStep.AuthSubStep.AuthLocked
    if (result == null) {
        eventChannel.send(AuthState.AuthStep.AuthSubStep.AuthLocked)
    } else {
        // Loading falls to the else branch, so it changes only the flag and sends no event.
        when (result) {

            is Result2.Content -> {
                eventChannel.send(
                    AuthState.AuthStep.CheckBiometricSuccess(result.content)
                )
            }

            is Result2.Error -> {
                Logger2.setTag(logTag())
                Logger2.logError(
                    result.error,
                    "handle TabMyPageAction.BiometricAuthenticationResult"
                )

                eventChannel.send(AuthState.AuthStep.AuthFailure(result.error))
            }

            else -> Unit
        }
    }
}
