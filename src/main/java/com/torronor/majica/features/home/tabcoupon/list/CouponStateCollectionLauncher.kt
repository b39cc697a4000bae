/*
 * Starts collecting a coupon update flow for the list fragment, picking the collector by the
 * repeat flag.
 */
package com.torronor.majica.features.home.tabcoupon.list

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

class CouponStateCollectionLauncher(
    private val repeat: Boolean,
    private val owner: LifecycleOwner,
    private val state: Lifecycle.State,
    private val flow: Flow<Any>,
    private val fragment: CouponListFragment,
) {
    suspend fun run() {
        // With repeat, collection runs only while owner is at least at state and restarts when it
        // gets there again. Otherwise it runs until the flow ends or the caller is cancelled.
        if (repeat) {
            owner.repeatOnLifecycle(state) {
                flow.collect(CouponStateCollector(fragment))
            }
        } else {
            flow.collect(CouponStateLifecycleCollector(fragment))
        }
    }
}
