/*
 * When invoked, logs a banner-tap analytics event for the campaign info screen using the data's
 * analytics tag, then loads that campaign's banner.
 */
package com.torronor.majica.features.home.tabpayment

import androidx.lifecycle.lifecycleScope
import app.util.TextHelpers
import com.torronor.majica.domain.model.Data
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsEvent
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsScreenParam
import kotlinx.coroutines.launch

internal class CampaignInfoTapAction(
    private val fragment: TabPaymentFragment,
    private val data: Data
) : () -> Unit {
    override fun invoke() {
        TextHelpers.sendAnalyticsEvent(FirebaseAnalyticsScreenParam.CAMPAIGN_INFO, data.analyticsTag, fragment.firebaseAnalyticsTracker, FirebaseAnalyticsEvent.TAP_BANNER)
        // Runs in the view lifecycle's coroutine scope, so the load is cancelled when the
        // fragment's view is destroyed and the tap handler returns at once.
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            fragment.loadCampaignBanner(data)
        }
    }
}
