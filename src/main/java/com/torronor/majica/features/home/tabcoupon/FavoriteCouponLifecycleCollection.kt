/*
 * Feeds stage to a favorite-coupon collector. With useLifecycle, a fresh collector runs each time
 * owner reaches state and is cancelled below it. Otherwise one collector runs for the caller's
 * lifetime.
 */
package com.torronor.majica.features.home.tabcoupon

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

suspend fun collectFavoriteCouponLifecycle(
    useLifecycle: Boolean,
    owner: LifecycleOwner,
    state: Lifecycle.State,
    stage: Flow<Any?>,
    fragment: TabCouponFragment
) {
    if (useLifecycle) {
        owner.repeatOnLifecycle(state) {
            stage.collect(FavoriteCouponCollectorNested(fragment))
        }
    } else {
        stage.collect(FavoriteCouponCollector(fragment))
    }
}
