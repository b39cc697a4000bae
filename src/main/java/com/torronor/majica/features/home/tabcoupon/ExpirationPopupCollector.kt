/*
 * Ignores the content of each emitted value and records a COUPON_EXPIRATION_ERROR_POPUP screen
 * view through the fragment's firebaseAnalyticsTracker, so each emission logs one view.
 */
package com.torronor.majica.features.home.tabcoupon

import com.torronor.majica.firebase_analytics.FirebaseAnalyticsScreenId
import kotlinx.coroutines.flow.FlowCollector

class ExpirationPopupCollector<T>(private val fragment: TabCouponFragment) :
    FlowCollector<T> {
    public override suspend fun emit(value: T) {
        fragment.firebaseAnalyticsTracker.trackScreen(
            FirebaseAnalyticsScreenId.COUPON_EXPIRATION_ERROR_POPUP
        )
    }
}
