/*
 * Collects a Void? flow only to keep it active, discarding every item, either inside
 * repeatOnLifecycle or directly.
 */
package com.torronor.majica.features.maintenance.payment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

/** Collect a [Void]? flow within a lifecycle state; optionally use repeatOnLifecycle. */
@Suppress("RedundantSuspendModifier")
private suspend fun collectVoidInViewLifecycle(
    repeat: Boolean,
    owner: LifecycleOwner,
    state: Lifecycle.State,
    flow: Flow<Void?>,
) {
    if (repeat) {
        // Items are dropped on both paths; only whether collection pauses with the lifecycle
        // differs.
        owner.repeatOnLifecycle(state) {
            collectVoidFlow(flow)
        }
    } else {
        flow.collect(VoidEmitter())
    }
}
