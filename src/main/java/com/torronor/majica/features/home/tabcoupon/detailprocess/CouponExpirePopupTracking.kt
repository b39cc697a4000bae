/*
 * Logs a screen view for the coupon detail expiration error popup each time the flow emits
 * Event2.TrackingCouponPopupExpire. Collection has no lifecycle handling of its own, so invoke
 * suspends until the flow completes or the calling coroutine is cancelled.
 */
package com.torronor.majica.features.home.tabcoupon.detailprocess

import app.action.Event2
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsScreenId
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

object CouponExpirePopupTracking {
    // Logs the expiration error popup screen for every emitted event.
    class TrackingCollector(private val this_CollectInViewLifecycle: CouponDetailProcessFragment) : FlowCollector<Event2.TrackingCouponPopupExpire> {
        override suspend fun emit(value: Event2.TrackingCouponPopupExpire) {
            // The event's contents are ignored, and only its arrival triggers the screen log.
            this_CollectInViewLifecycle.firebaseAnalyticsTracker.trackScreen(FirebaseAnalyticsScreenId.COUPON_DETAIL_EXPIRATION_ERROR_POPUP)
        }
    }

    suspend operator fun invoke(
        flow: Flow<Event2.TrackingCouponPopupExpire>,
        this_CollectInViewLifecycle: CouponDetailProcessFragment
    ) {
        flow.collect(TrackingCollector(this_CollectInViewLifecycle))
    }
}
