/*
 * Feeds each loader state from the flow to a UiStateEmitter, which shows or hides the fragment's
 * loading UI.
 */
package com.torronor.majica.features.auth.personalinfo

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import app.loader.LoaderUiState
import kotlinx.coroutines.flow.Flow

// Collects only while the owner is at least in the given state, or directly otherwise.
internal suspend fun launchUiState(
    usesFragmentVisibilityLifecycle: Boolean,
    collectionLifecycleOwner: LifecycleOwner,
    viewUpdateMinState: Lifecycle.State,
    uiStateFlow: Flow<LoaderUiState<*>>,
    fragment: PersonalInfoInputFragment
) {
    if (usesFragmentVisibilityLifecycle) {
        // Suspends until the owner is destroyed; collection is cancelled below the given state and
        // restarts with a new emitter when the owner returns to it.
        collectionLifecycleOwner.repeatOnLifecycle(viewUpdateMinState) {
            uiStateFlow.collect(UiStateEmitter(fragment))
        }
    } else {
        uiStateFlow.collect(UiStateEmitter(fragment))
    }
}
