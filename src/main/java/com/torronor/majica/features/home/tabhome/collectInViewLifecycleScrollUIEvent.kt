/*
 * Sends the home scroll-event flow to the nested collector under repeatOnLifecycle, or straight to
 * the plain collector; both collectors apply the same app bar changes.
 */
package com.torronor.majica.features.home.tabhome

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.torronor.majica.features.home.HomeScrollUIEvent
import kotlinx.coroutines.flow.Flow

suspend fun collectInViewLifecycleScrollUIEvent(
    withLifecycle: Boolean,
    owner: LifecycleOwner,
    state: Lifecycle.State,
    flow: Flow<HomeScrollUIEvent>,
    fragment: TabHomeFragment
) {
    if (withLifecycle) {
        // Suspends until the owner is destroyed and restarts collection each time the lifecycle
        // re-enters the state.
        owner.repeatOnLifecycle(state) {
            flow.collect(ScrollUIEventNestedCollector(fragment))
        }
    } else {
        flow.collect(ScrollUIEventCollector(fragment))
    }
}
