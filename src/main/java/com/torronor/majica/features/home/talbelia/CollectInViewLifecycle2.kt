package com.torronor.majica.features.home.talbelia

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

/**
 * Collects [flow] into [fragment]; when [whenStarted] is set, collection restarts
 * each time the view lifecycle reaches [state].
 */
suspend fun collectInViewLifecycle2(
    whenStarted: Boolean,
    owner: LifecycleOwner,
    state: Lifecycle.State,
    flow: Flow<*>,
    fragment: TalbeLiaFragment
) {
    if (whenStarted) {
        // repeatOnLifecycle cancels this block when the lifecycle falls below state and restarts
        // it on return, so nothing is collected while stopped.
        owner.repeatOnLifecycle(state) {
            collectIntoFragment(flow, fragment)
        }
    } else {
        flow.collect(StateCollectorFallback(fragment))
    }
}
