/*
 * Asks the view model whether biometrics can be used, and suspends until the matching status reply
 * arrives on its event flow.
 */
package com.torronor.majica.main.api

import app.action.Action
import app.action.Event2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first

internal class MainViewModelHandleBiometricCheckBiometricAvailable2(
    private val viewModel: MainViewModel,
) {

    suspend operator fun invoke(coroutineScope: CoroutineScope): Boolean {

        // Started undispatched so the event flow is already collected before the request is sent.
        val deferred = coroutineScope.async(start = CoroutineStart.UNDISPATCHED) {
            // Only the first biometric status counts, and collection stops once that status
            // arrives.
            viewModel.eventFlow.filterIsInstance<Action.BiometricStatus>().first().isAvailable
        }

        viewModel.sendEvent(Event2.CheckBiometricAvailable)
        return deferred.await()
    }
}
