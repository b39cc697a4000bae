/*
 * Handles a tap on a payment banner row. It passes the item to the fragment with the upper flag
 * false, then logs a TAP_BANNER analytics event under the campaign info screen, tagged with the
 * item's analyticsTag.
 */
package com.torronor.majica.features.home.tabpayment

import com.torronor.majica.firebase_analytics.FirebaseAnalyticsEvent
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsScreenParam
import app.util.TextHelpers
import tabpayment.PaymentBannerItem

internal class PaymentBannerClickListener(
    private val fragment: TabPaymentFragment
) : Function1<PaymentBannerItem, Unit> {
    override fun invoke(item: PaymentBannerItem) {
        // false marks a non-upper banner; PaymentBannerUpperClickListener passes true for the same
        // call.
        fragment.upperBannerAdapter(item, false)
        val pair1 = fragment.firebaseAnalyticsTracker
        val param1 = FirebaseAnalyticsEvent.TAP_BANNER
        TextHelpers.sendAnalyticsEvent(
            FirebaseAnalyticsScreenParam.CAMPAIGN_INFO,
            item.analyticsTag,
            pair1,
            param1
        )
    }
}
