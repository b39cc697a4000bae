/*
 * Turns each biometric-use event into a pair built from its label and posts it to the activity's
 * auth channel, collecting either lifecycle-bound or unbounded depending on the flag.
 */
package com.torronor.majica.main

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import app.action.Event2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect

suspend fun pairSendCollect(
    useLifecycleAwareCollector: Boolean,
    lifecycleOwner: LifecycleOwner,
    lifecycleState: Lifecycle.State,
    flow: Flow<*>,
    mainActivity: BaseMainActivity
) {
    // repeatOnLifecycle starts collection each time the owner reaches lifecycleState and cancels
    // it when the owner drops below that state. It returns only when the lifecycle is destroyed.
    if (useLifecycleAwareCollector) lifecycleOwner.repeatOnLifecycle(lifecycleState) {
        flow.collect {
            (it as Event2.Biometric.UseBiometric).let {
                BaseMainActivity.createPasswordAuthPopupFirebaseIds(mainActivity, it.label, false).let {
                    mainActivity.authEventChannel.send(Pair(it.first, it.second))
                }
            }
        }
    } else {
        flow.collect {
            (it as Event2.Biometric.UseBiometric).let {
                BaseMainActivity.createPasswordAuthPopupFirebaseIds(mainActivity, it.label, false).let {
                    mainActivity.authEventChannel.send(Pair(it.first, it.second))
                }
            }
        }
    }
}
