/*
 * Relays each biometric-request event from the flow to the activity's biometric channel as a bare
 * Unit signal. It does this either only while the lifecycle owner is at least the given state, or
 * for the caller's whole coroutine.
 */
package com.torronor.majica.main

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import app.action.Event2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect

suspend fun channelSendCollect(
    useLifecycleAwareCollector: Boolean,
    lifecycleOwner: LifecycleOwner,
    lifecycleState: Lifecycle.State,
    flow: Flow<*>,
    mainActivity: BaseMainActivity
) {
    if (useLifecycleAwareCollector) lifecycleOwner.repeatOnLifecycle(lifecycleState) {
        // Any element other than BiometricRequested throws ClassCastException, which ends the
        // collection.
        flow.collect {
            (it as Event2.BiometricRequested).let {
                mainActivity.biometricEventChannel.send(Unit)
            }
        }
    } else {
        flow.collect {
            (it as Event2.BiometricRequested).let {
                mainActivity.biometricEventChannel.send(Unit)
            }
        }
    }
}
