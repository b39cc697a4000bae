/*
 * Collects TabCouponLoadResult values, either through LoadStateCollectLambda under
 * repeatOnLifecycle or directly into a LifecycleStateCollector. Both collectors have empty emit
 * methods, so the results never reach the view.
 */
package com.torronor.majica.features.home.tabcoupon.list

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import app.coupon2.TabCouponLoadResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class LifecycleStateCollectLambda(
    private val repeatOnLifecycle: Boolean,
    private val owner: LifecycleOwner,
    private val minState: Lifecycle.State,
    private val flow: Flow<TabCouponLoadResult>
) : suspend CoroutineScope.() -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Either collects only while the owner is at least in minState, or collects right away.
        if (repeatOnLifecycle) {
            // This call suspends until the owner is destroyed, rerunning the block each time the
            // owner reaches minState.
            owner.repeatOnLifecycle(minState) {
                LoadStateCollectLambda(flow).invoke(this)
            }
        } else {
            flow.collect(LifecycleStateCollector())
        }
    }
}
