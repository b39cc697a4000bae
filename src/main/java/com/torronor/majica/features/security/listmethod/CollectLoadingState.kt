/*
 * Collects loading actions for SecurityFragment, either tied to the view lifecycle or for as long
 * as the calling coroutine runs.
 */
package com.torronor.majica.features.security.listmethod

import action.Action
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

internal suspend fun collectLoadingState(
    repeatOnLifecycleStart: Boolean,
    viewLifecycleOwner: LifecycleOwner,
    state: Lifecycle.State,
    loadingStateFlow: Flow<Action.Loading>,
    fragment: SecurityFragment,
) {
    if (repeatOnLifecycleStart) {
        viewLifecycleOwner.repeatOnLifecycle(state) {
            loadingStateFlow
                .collect(LoadingStateInnerCollector(fragment))
        }
    } else {
        // Without the lifecycle guard, collection runs until the flow completes or the calling
        // coroutine is cancelled, even while the view is stopped.
        loadingStateFlow.collect(LoadingStateCollector(fragment))
    }
}
