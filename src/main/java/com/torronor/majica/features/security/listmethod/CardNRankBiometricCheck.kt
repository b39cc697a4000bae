/*
 * Picks the next auth sub-step through three checks in order: a settings fetch, a biometric use
 * case, then a request and reply over the view model's channel and flow. Any failed bind ends the
 * whole binding with that error.
 */
package com.torronor.majica.features.security.listmethod

import features.security.AuthState
import features.security.SecurityState
import com.github.michaelbull.result.coroutines.binding.binding
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first

class CardNRankBiometricCheck(
    private val model : SecurityViewModel
) {
    suspend operator fun invoke() = binding {
        val timeoutResult = model.settingsUseCase
            .fetch()
            .bind()

        // A false settings result returns AuthRetry before any biometric work starts.
        if (!timeoutResult) return@binding AuthState.AuthStep.AuthSubStep.AuthRetry

        val biometricStatus = model.biometricUseCase
            .execute()
            .bind()

        if (!biometricStatus) return@binding AuthState.AuthStep.AuthSubStep.AuthLocked

        // The request goes out on eventChannel, and the reply is awaited on actionFlow.
        val biometricAvailable = checkBiometricAvailable()

        // AuthTimeout comes only when both use cases return true and the status says biometrics
        // are available.
        if (biometricAvailable) AuthState.AuthStep.AuthSubStep.AuthTimeout
        else AuthState.AuthStep.AuthSubStep.AuthLocked
    }

    private suspend fun checkBiometricAvailable() = coroutineScope {
        // Subscribe before sending the request so the status reply is not missed.
        val deferred = async(start = CoroutineStart.UNDISPATCHED) {
            model.actionFlow.filterIsInstance<SecurityState.BiometricStatus>()
                .first()
                .isAvailable
        }

        model.eventChannel.send(AuthState.AuthStep.AuthPending)

        deferred.await()
    }
}
