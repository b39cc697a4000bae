/*
 * Forwards home scroll events into a home view model. It collects either inside repeatOnLifecycle,
 * which cancels collection below minState and starts it again on return, or once for the life of
 * the calling coroutine.
 */
package com.torronor.majica.features.home.tabhome

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.torronor.majica.features.home.HomeScrollUIEvent
import com.torronor.majica.features.home.HomeViewModel
import kotlinx.coroutines.flow.Flow

internal suspend fun TabHomeFragment.collectInViewLifecycle(
    flow: Flow<HomeScrollUIEvent>,
    restartOnLifecycle: Boolean,
    lifecycleOwner: LifecycleOwner,
    minState: Lifecycle.State,
    model: HomeViewModel
) {
    if (restartOnLifecycle) {
        lifecycleOwner.repeatOnLifecycle(minState) {
            // A new collector is built on each restart; both collector types forward events in the
            // same way.
            flow.collect(
                collector = ScrollEventCollector(
                    model = model
                )
            )
        }
    } else {
        flow.collect(
            collector = TabHomeFragmentScrollEventCollector(
                model = model
            )
        )
    }
}
