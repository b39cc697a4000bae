package com.torronor.majica.features.message

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

/**
 * The first branch stops and restarts collection with the lifecycle; the second ignores the
 * lifecycle entirely.
 */
suspend fun collectInLifecycle2(
    useLifecycle: Boolean,
    owner: LifecycleOwner,
    state: Lifecycle.State,
    flow: Flow<List<*>>,
    fragment: MessageFragment,
) {
    // Collect only while the owner's lifecycle is at least [state], otherwise collect directly
    if (useLifecycle) {
        // Restarts collection each time [state] is reached again; returns only once the owner is
        // destroyed.
        owner.repeatOnLifecycle(state, ListCollector2(flow, fragment))
    } else {
        flow.collect(ListEmitter2(fragment))
    }
}
