/*
 * Collects the UI state flow into a fresh CouponDetailStateCollector while lifecycleOwner is at
 * least state. repeatOnLifecycle cancels collection below that state, restarts it on return, and
 * suspends launch until the lifecycle is destroyed.
 */
package com.torronor.majica.features.home.tabcoupon.detailprocess

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

class CouponDetailStateLauncher(
    private val lifecycleOwner: LifecycleOwner,
    private val state: Lifecycle.State,
    private val flow: Flow<CouponDetailProcessUIState>,
    private val fragment: CouponDetailProcessFragment,
) {
    suspend fun launch() {
        lifecycleOwner.repeatOnLifecycle(state) {
            flow.collect(CouponDetailStateCollector(fragment))
        }
    }
}
