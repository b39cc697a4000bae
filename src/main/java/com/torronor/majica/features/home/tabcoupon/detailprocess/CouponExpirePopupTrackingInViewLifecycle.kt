/*
 * Wraps CouponExpirePopupTracking in repeatOnLifecycle, so expiration-popup events are tracked
 * only while the owner is at least in the given state.
 */
package com.torronor.majica.features.home.tabcoupon.detailprocess

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import app.action.Event2
import kotlinx.coroutines.flow.Flow

object CouponExpirePopupTrackingInViewLifecycle {
    // Collects the flow each time the lifecycle reaches the given state.
    suspend operator fun invoke(
        lifecycleOwner: LifecycleOwner,
        state: Lifecycle.State,
        flow: Flow<Event2.TrackingCouponPopupExpire>,
        this_CollectInViewLifecycle: CouponDetailProcessFragment
    ) {
        lifecycleOwner.repeatOnLifecycle(state) {
            // Each re-entry into the state starts a new collection of the same flow, and leaving
            // the state cancels it.
            CouponExpirePopupTracking(flow, this_CollectInViewLifecycle)
        }
    }
}
