/*
 * Feeds tab indexes from the flow into a TabSelectedCollector for the fragment, either gated by
 * the owner's lifecycle or collected once with no gating.
 */
package com.torronor.majica.features.home.tabcoupon

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

internal suspend fun collectInViewLifecycle(
    inViewLifecycleAware: Boolean,
    inViewOwner: LifecycleOwner,
    inViewState: Lifecycle.State,
    flow: Flow<Int>,
    fragment: TabCouponFragment,
) {
    if (inViewLifecycleAware) {
        // Collection is cancelled when the owner drops below inViewState and starts again from
        // scratch when it returns.
        inViewOwner.repeatOnLifecycle(inViewState) {
            flow.collect(TabSelectedCollector(fragment))
        }
    } else {
        flow.collect(TabSelectedCollector(fragment))
    }
}
