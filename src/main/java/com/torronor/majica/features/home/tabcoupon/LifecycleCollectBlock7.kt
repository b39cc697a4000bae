/*
 * Expands the fragment's app bar with animation whenever an ExpandAppBar event arrives, ignoring
 * the event's content. With lifecycleAware set, repeatOnLifecycle restarts collection each time
 * the owner reaches state and cancels it when the owner falls below it.
 */
package com.torronor.majica.features.home.tabcoupon

import action.Event
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class LifecycleCollectBlock7(
    private val lifecycleAware: Boolean,
    private val owner: LifecycleOwner,
    private val state: Lifecycle.State,
    private val flow: Flow<Event.ExpandAppBar>,
    private val fragment: TabCouponGlobalFragment
) {
    suspend operator fun invoke(scope: CoroutineScope) {

        if (lifecycleAware) {
            // repeatOnLifecycle suspends until the owner is destroyed, so invoke does not return
            // before then.
            owner.repeatOnLifecycle(state) {
                flow.collect { _ ->
                    fragment.binding.appBarLayout.setExpanded(true, true)
                }
            }
        } else {
            flow.collect { _ ->
                fragment.binding.appBarLayout.setExpanded(true, true)
            }
        }
    }

}
