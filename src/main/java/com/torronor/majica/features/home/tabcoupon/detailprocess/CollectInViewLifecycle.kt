/*
 * Feeds a flow into the fragment's event collector only while the owner is at least the given
 * lifecycle state; repeatOnLifecycle cancels collection below it and starts anew on return.
 */
package com.torronor.majica.features.home.tabcoupon.detailprocess

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import coupon.detail.CouponDetailProcessState
import kotlinx.coroutines.flow.Flow

internal suspend inline fun <reified T> collectInViewLifecycle(
    owner: LifecycleOwner,
    state: Lifecycle.State,
    flow: Flow<T>,
    fragment: CouponDetailProcessFragment
) {
    owner.repeatOnLifecycle(state) {
        // Whatever T is, each value reaches the collector typed as a CouponDetailProcessState.
        @Suppress("UNCHECKED_CAST")
        (flow as Flow<CouponDetailProcessState>).collect(CouponDetailEventCollector(fragment))
    }
}
