/*
 * Collects the coupon list UI state flow for a CouponListFragment, either under repeatOnLifecycle
 * at minState or straight away in the calling coroutine. Both paths hand each state to a collector
 * that updates the filter bar and submits the coupons to the adapter.
 */
package com.torronor.majica.features.home.tabcoupon.list

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class CouponListCollectLambda(
    private val repeatOnLifecycle: Boolean,
    private val owner: LifecycleOwner,
    private val minState: Lifecycle.State,
    private val flow: Flow<CouponOnlyListUIState>,
    private val fragment: CouponListFragment
) : suspend CoroutineScope.() -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (repeatOnLifecycle) {
            // repeatOnLifecycle cancels this block when the owner drops below minState and starts
            // a new collection when it returns.
            owner.repeatOnLifecycle(minState) {
                FilterVisibilityCollectLambda(flow, fragment).invoke(this)
            }
        } else {
            flow.collect(CouponListCollector(fragment))
        }
    }
}
