/*
 * Handles a tap on a timeline banner. It opens the campaign detail screen with the banner's
 * analytics tag, logs a banner-tap analytics event with that tag and the view model's store id,
 * dispatches a banner-click action to the view model, and then passes the banner's URL to the
 * fragment's scheme handler.
 */
package com.torronor.majica.features.home.tabhome.timeline

import app.timeline2.TimelineAction
import app.timeline2.TimelineUiItem
import helpers.openScreen
import helpers.paramsOf
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsEvent
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsScreenParam

internal class BannerItemClickListener(
    private val fragment: TimeLineFragment
) : (TimelineUiItem.BannerItem) -> Unit {
    override fun invoke(bannerUiItem: TimelineUiItem.BannerItem) {
        openScreen(fragment, "campaign.detail", paramsOf("campaign_info" to bannerUiItem.analyticsTag))
        fragment.firebaseAnalyticsTracker.logEvent(
            event = FirebaseAnalyticsEvent.TAP_BANNER,
            mapOf(
                FirebaseAnalyticsScreenParam.CAMPAIGN_INFO to bannerUiItem.analyticsTag,
                FirebaseAnalyticsScreenParam.STORE_ID to fragment.timelineViewModel.storeId.toString()

            )
        )
        fragment.timelineViewModel.dispatch(TimelineAction.BannerClick(bannerUiItem))
        fragment.handleOpenScheme(bannerUiItem.url)
    }
}
