/*
 * Handles a tap on a timeline item. It opens the item's URL through the fragment's scheme handler
 * when a URL is set, then logs the same banner-tap event used for banners, tagged with the item's
 * analytics tag and the view model's selected store id.
 */
package com.torronor.majica.features.home.tabhome.timeline

import app.timeline2.TimelineUiItem
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsEvent
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsScreenParam

internal class TimelineItemClickListener(
    private val fragment: TimeLineFragment
) : (TimelineUiItem.TimelineItem) -> Unit {
    override fun invoke(timelineUiItem: TimelineUiItem.TimelineItem) {
        timelineUiItem.url?.let { fragment.handleOpenScheme(it) }
        fragment.firebaseAnalyticsTracker.logEvent(
            event = FirebaseAnalyticsEvent.TAP_BANNER,
            mapOf(
                FirebaseAnalyticsScreenParam.CAMPAIGN_INFO to timelineUiItem.analyticsTag,
                FirebaseAnalyticsScreenParam.STORE_ID to fragment.timelineViewModel.selectedStoreId.toString()
            )
        )
    }
}
