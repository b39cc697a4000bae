/*
 * Collects stage into a store-coupon collector. Under useLifecycle, a new nested collector runs
 * each time owner reaches state and is cancelled when it falls below it. Otherwise one collector
 * runs until the flow ends.
 */
package com.torronor.majica.features.home.tabcoupon

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

suspend fun collectStoreCoupons(
    useLifecycle: Boolean,
    owner: LifecycleOwner,
    state: Lifecycle.State,
    stage: Flow<Any?>,
    fragment: TabCouponFragment
) {
    if (useLifecycle) {
        owner.repeatOnLifecycle(state) {
            stage.collect(StoreCouponCollectorNested(fragment))
        }
    } else {
        stage.collect(StoreCouponCollector(fragment))
    }
}
