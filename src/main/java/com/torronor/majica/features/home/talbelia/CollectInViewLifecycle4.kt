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
suspend fun collectInViewLifecycle4(
    whenStarted: Boolean,
    owner: LifecycleOwner,
    state: Lifecycle.State,
    flow: Flow<Any?>,
    viewModel: TalbeLiaViewModel
) {
    if (whenStarted) {
        // Stops collecting when the lifecycle drops below state and resubscribes from scratch when
        // it comes back.
        owner.repeatOnLifecycle(state) {
            flow.collect { viewModel.dispatch(it as TalbeLiaAction) }
        }
    } else {
        // Null or non-action emissions fail the cast.
        flow.collect { viewModel.dispatch(it as TalbeLiaAction) }
    }
}
