/*
 * When isActivityOrFragment is true, repeatOnLifecycle runs HorizontalMarginInner on the flow each
 * time owner reaches state; otherwise the flow goes straight to HorizontalMarginCollector in the
 * calling coroutine.
 */
package com.torronor.majica.features.home.tabhome

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

suspend fun collectHorizontalMarginInLifecycle(
    isActivityOrFragment: Boolean,
    owner: LifecycleOwner,
    state: Lifecycle.State,
    flow: Flow<Float>,
    fragment: TabHomeFragment
) {
    if (isActivityOrFragment) owner.repeatOnLifecycle(state) {
        HorizontalMarginInner(flow, fragment)(this)
    } else {
        flow.collect(HorizontalMarginCollector(fragment))
    }
}
