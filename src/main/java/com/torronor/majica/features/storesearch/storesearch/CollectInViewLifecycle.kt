/*
 * Feeds the UI-state flow to a collector that renders it on the fragment, with lifecycle-gated or
 * plain collection picked by useRepeatOnLifecycle.
 */
package com.torronor.majica.features.storesearch.storesearch

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import app.storesearch2.StoreSearchUiState

internal suspend fun collectInViewLifecycle(
    useRepeatOnLifecycle: Boolean,
    lifecycleOwner: LifecycleOwner,
    state: Lifecycle.State, flow: Flow<StoreSearchUiState>,
    fragment: StoreSearchFragment
    ) {
    when (useRepeatOnLifecycle) {
        true -> lifecycleOwner.repeatOnLifecycle(state) {
            flow.collect(StateEmitter(fragment))
        }
        // Without the gate, collection lasts until the calling coroutine is cancelled.
        false -> flow.collect(LifecycleStateEmitter(fragment))
    }
}
