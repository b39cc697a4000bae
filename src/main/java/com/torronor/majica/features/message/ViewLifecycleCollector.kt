package com.torronor.majica.features.message

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Collects the flow only while the owner is at least in the given state,
// or for as long as the calling coroutine runs.
internal suspend fun <T> MessageFragment.collectInViewLifecycle(
    withLifecycle: Boolean,
    owner: LifecycleOwner,
    state: Lifecycle.State,
    flow: Flow<T>,
    collector: FlowCollector<T>
) {
	if (withLifecycle) {
		// Collection is cancelled when the owner drops below state and restarts on re-entry;
		// returns only once the owner is destroyed.
		owner.repeatOnLifecycle(state = state) {
			flow.collect(collector = collector)
		}
	} else {
		// Runs until the flow completes or the calling coroutine is cancelled.
		flow.collect(collector = collector)
	}
}
