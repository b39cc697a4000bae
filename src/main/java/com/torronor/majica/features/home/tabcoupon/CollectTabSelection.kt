/*
 * Collects the flow into a new TabSelectionCollector, either plainly or under repeatOnLifecycle,
 * which stops collecting below the given state and restarts with a fresh collector each time the
 * owner returns to it.
 */
package com.torronor.majica.features.home.tabcoupon

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

suspend inline fun collectTabSelection(
    repeatEnabled: Boolean,
    owner: LifecycleOwner,
    state: Lifecycle.State,
    flow: Flow<Any?>,
    collector: TabCouponGlobalFragment
) {
    if (repeatEnabled) {
        owner.repeatOnLifecycle(state) {
            flow.collect(TabSelectionCollector(collector))
        }
    } else {
        flow.collect(TabSelectionCollector(collector))
    }
}
