/*
 * Collects a Flow<Void?> only for its side effects and throws every emitted value away. Collection
 * is either bound to a lifecycle or runs directly in the caller.
 */
package com.torronor.majica.main

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ConfigNavCollectInDefault(
    private val useLifecycle: Boolean,
    private val lifecycleOwner: LifecycleOwner,
    private val minState: Lifecycle.State,
    private val flow: Flow<Void?>
) {
    suspend fun run() {
        // repeatOnLifecycle restarts collection each time the owner reaches minState and cancels
        // it when the owner drops below. It returns only once the lifecycle is destroyed.
        if (useLifecycle) {
            lifecycleOwner.repeatOnLifecycle(minState) {
                ConfigNavCollectInLaunch(flow).run()
            }
        } else {
            // Without a lifecycle, collection runs in the caller's coroutine until the flow
            // completes or the caller is cancelled.
            flow.collect(VoidCollector())
        }
    }

    class VoidCollector : FlowCollector<Void?> {
        override suspend fun emit(v: Void?) {}
    }
}
