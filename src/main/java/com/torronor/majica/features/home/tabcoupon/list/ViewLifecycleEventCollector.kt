/*
 * Feeds coupon list events into a fresh CouponEventCollector for the fragment, either restarted by
 * the lifecycle or collected once.
 */
package com.torronor.majica.features.home.tabcoupon.list

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import app.scroll.CouponListEvent
import kotlinx.coroutines.flow.Flow

class ViewLifecycleEventCollector(
    private val useLifecycle: Boolean,
    private val owner: LifecycleOwner,
    private val state: androidx.lifecycle.Lifecycle.State,
    private val flow: Flow<CouponListEvent>,
    private val fragment: CouponListFragment
) {
    suspend fun run() {
        if (useLifecycle) {
            // Collection starts each time the owner reaches state, is cancelled below it, and
            // restarts with a new collector.
            owner.repeatOnLifecycle(state) {
                flow.collect(CouponEventCollector(fragment))
            }
        } else {
            flow.collect(CouponEventCollector(fragment))
        }
    }
}
