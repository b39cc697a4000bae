/*
 * Collects the flow in one of two ways. With lifecycleAware set, CouponStateCollectBlock runs
 * inside repeatOnLifecycle. Otherwise a CouponTabStateCollector collects the flow directly, for as
 * long as the calling coroutine runs.
 */
package com.torronor.majica.features.home.tabcoupon

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class LifecycleCollectBlock6(
    private val lifecycleAware: Boolean,
    private val owner: LifecycleOwner,
    private val state: Lifecycle.State,
    private val flow: Flow<Any>,
    private val fragment: TabCouponGlobalFragment
) {
    suspend operator fun invoke(scope: CoroutineScope) {

        if (lifecycleAware) {
            // Collect only while the owner's lifecycle is at least in the given state
            owner.repeatOnLifecycle(state) {
                CouponStateCollectBlock(flow, fragment)(this)
            }
        } else {
            // This path ignores owner and state, so collection also continues while the owner is
            // stopped.
            flow.collect(
                CouponTabStateCollector(fragment)
            )
        }
    }

}
