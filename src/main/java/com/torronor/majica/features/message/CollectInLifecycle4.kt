package com.torronor.majica.features.message

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

suspend fun collectInLifecycle4(
    useLifecycle: Boolean,
    owner: LifecycleOwner,
    state: Lifecycle.State,
    flow: Flow<List<*>>,
    fragment: MessageFragment,
) {
    // Collect only while the owner's lifecycle is at least [state], otherwise collect directly
    if (useLifecycle) {
        // Each return to [state] collects the flow anew; this call returns only once the owner is
        // destroyed.
        owner.repeatOnLifecycle(state) {
            flow.collect(ListEmitter41(fragment))
        }
    } else {
        // Runs regardless of lifecycle until the flow completes or the caller is cancelled.
        flow.collect(ListEmitter4(fragment))
    }
}
