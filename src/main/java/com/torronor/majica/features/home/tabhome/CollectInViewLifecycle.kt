/*
 * Connects three flows of a TabHomeFragment to collectors: loading state, UI result events and the
 * current store. When its flag is set, each function gates collection with repeatOnLifecycle,
 * which cancels collection below lifecycleState and starts a fresh one on return, so cold flows
 * restart from the beginning. When the flag is cleared, collection runs whatever the lifecycle
 * state, until the flow completes or the caller is cancelled. Each function suspends for that
 * whole time, so awaiting them one after another in one coroutine never reaches the later ones.
 */
package com.torronor.majica.features.home.tabhome

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import app.loader.LoaderUiState
import app.loader.Result2
import com.torronor.majica.domain.model.Store
import kotlinx.coroutines.flow.Flow

/**
 * The flag picks the collector as well as the gating: InteractionStateCollector when gated,
 * LoadingStateCollector otherwise.
 */
suspend fun LifecycleOwner.bindLoadingState(
    collectInteractionStates: Boolean,
    fragment: TabHomeFragment,
    lifecycleState: Lifecycle.State,
    loadingState: Flow<LoaderUiState<*>>
) {
    // lifecycleState must not be INITIALIZED, because repeatOnLifecycle rejects that with
    // IllegalArgumentException.
    if (collectInteractionStates) {
        // Collect only while the lifecycle is at least in lifecycleState.
        repeatOnLifecycle(lifecycleState) {
            loadingState.collect(
                collector = InteractionStateCollector(fragment),
            )
        }
    } else {
        // This call keeps touching the fragment's views even while it is stopped, until the
        // caller's coroutine ends.
        loadingState.collect(
            collector = LoadingStateCollector(fragment),
        )
    }
}

suspend fun LifecycleOwner.bindUiEvents(
    collectUiEvents: Boolean,
    fragment: TabHomeFragment,
    lifecycleState: Lifecycle.State,
    uiResultEvents: Flow<Result2<*>>
) {
    if (collectUiEvents) {
        // Collect only while the lifecycle is at least in lifecycleState.
        repeatOnLifecycle(lifecycleState) {
            uiResultEvents.collect(
                collector = UiEventCollector(fragment),
            )
        }
    } else {
        uiResultEvents.collect(
            collector = DirectUiEventCollector(fragment),
        )
    }
}

suspend fun LifecycleOwner.bindStore(
    collectStore: Boolean,
    fragment: TabHomeFragment,
    lifecycleState: Lifecycle.State,
    storeFlow: Flow<Store?>
) {
    if (collectStore) {
        // Collect only while the lifecycle is at least in lifecycleState.
        repeatOnLifecycle(lifecycleState) {
            storeFlow.collect(
                collector = StoreCollector(fragment),
            )
        }
    } else {
        storeFlow.collect(
            collector = DirectStoreCollector(fragment)
        )
    }
}
