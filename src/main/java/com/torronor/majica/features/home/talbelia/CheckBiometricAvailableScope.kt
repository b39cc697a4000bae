/*
 * Sends a reload event to the model, then returns the availability reported by the next
 * BiometricStatus action; the waiter is started first, so collection is already running when the
 * send happens.
 */
package com.torronor.majica.features.home.talbelia

import kotlinx.coroutines.CoroutineScope
import talbelia.TalbeLiaEvent
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async

internal suspend fun CoroutineScope.checkBiometricAvailabilityScope(
    model: TalbeLiaViewModel
): Boolean {
    // Starts collecting undispatched, before the event is sent.
    val deferred = async(start = CoroutineStart.UNDISPATCHED) {
        checkBiometricAvailableDeferred(model)
    }
    model.actionChannel.send(TalbeLiaEvent.ReloadEvent.INSTANCE)
    return deferred.await()
}
