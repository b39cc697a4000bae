package com.torronor.majica.features.home.tabpayment

import com.torronor.majica.firebase_analytics.FirebaseAnalyticsEvent
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsScreenParam
import app.util.TextHelpers
import tabpayment.PaymentBannerItem

/**
 * Handles taps on the upper banner row: hands the item to the fragment with the upper flag set
 * and logs [FirebaseAnalyticsEvent.TAP_BANNER].
 */
internal class PaymentBannerUpperClickListener(
    private val fragment: TabPaymentFragment
) : Function1<PaymentBannerItem, Unit> {
    override fun invoke(item: PaymentBannerItem) {
        // The true flag is the only difference from the lower-row listener.
        fragment.upperBannerAdapter(item, true)
        val pair1 = fragment.firebaseAnalyticsTracker
        val param1 = FirebaseAnalyticsEvent.TAP_BANNER
        // Same event, screen and tag as the lower row, so analytics cannot tell the rows apart.
        TextHelpers.sendAnalyticsEvent(
            FirebaseAnalyticsScreenParam.CAMPAIGN_INFO,
            item.analyticsTag,
            pair1,
            param1
        )
    }
}
