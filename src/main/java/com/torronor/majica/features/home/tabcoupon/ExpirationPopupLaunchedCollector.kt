/*
 * Logs one COUPON_EXPIRATION_ERROR_POPUP screen view through the fragment's
 * firebaseAnalyticsTracker for every emitted value, whose content is unused.
 */
package com.torronor.majica.features.home.tabcoupon

import com.torronor.majica.firebase_analytics.FirebaseAnalyticsScreenId
import kotlinx.coroutines.flow.FlowCollector

class ExpirationPopupLaunchedCollector<T>(private val fragment: TabCouponFragment) :
    FlowCollector<T> {
    public override suspend fun emit(value: T) {
        fragment.firebaseAnalyticsTracker.trackScreen(
            FirebaseAnalyticsScreenId.COUPON_EXPIRATION_ERROR_POPUP
        )
    }
}
