/*
 * Drives the fragment's loading UI from a second loader-state flow, choosing the collector by
 * whether collection is tied to a lifecycle.
 */
package com.torronor.majica.features.auth.personalinfo

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import app.loader.LoaderUiState
import kotlinx.coroutines.flow.Flow

// Collects only while the owner is at least in the given state, or directly otherwise.
internal suspend fun launchViewLifecycleValue(
    usesFragmentVisibilityLifecycle: Boolean,
    collectionLifecycleOwner: LifecycleOwner,
    viewUpdateMinState: Lifecycle.State,
    viewLifecycleValueFlow: Flow<LoaderUiState<*>>,
    fragment: PersonalInfoInputFragment
) {
    if (usesFragmentVisibilityLifecycle) {
        collectionLifecycleOwner.repeatOnLifecycle(viewUpdateMinState) {
            // The collector holds only the fragment, so creating a new one on each lifecycle
            // restart loses no state.
            viewLifecycleValueFlow.collect(ViewLifecycleStateCollector(fragment))
        }
    } else {
        viewLifecycleValueFlow.collect(ViewLifecycleValueCollector(fragment))
    }
}
