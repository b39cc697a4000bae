package com.torronor.majica.features.home.talbelia

import talbelia.TalbeLiaAction
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

/**
 * Dispatches every action of [flow] to [viewModel]; when [whenStarted] is set,
 * collection restarts each time the view lifecycle reaches [state].
 */
suspend fun collectInViewLifecycle3(
    whenStarted: Boolean,
    owner: LifecycleOwner,
    state: Lifecycle.State,
    flow: Flow<Any?>,
    viewModel: TalbeLiaViewModel
) {
    if (whenStarted) {
        // Collection is cancelled below state and restarted on return; this call suspends until
        // the owner is destroyed.
        owner.repeatOnLifecycle(state) {
            // A null or non-action emission throws ClassCastException.
            flow.collect { viewModel.dispatch(it as TalbeLiaAction) }
        }
    } else {
        flow.collect { viewModel.dispatch(it as TalbeLiaAction) }
    }
}
