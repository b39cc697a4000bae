/*
 * Forwards tab layout events to a producer as (tab, selected) pairs. Select and reselect send
 * true, and unselect sends false. On a fresh selection it also tracks events and sends the main
 * view model the chosen timeline type.
 */
package com.torronor.majica.features.home.tabhome

import app.action.Event2
import com.torronor.majica.domain.model.timeline.TimelineTab
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsScreenParam
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.channels.ProducerScope
import app.ui.helpers.AppsFlyerTracker.trackEvent

class TabSelectionListener(
    private val producerScope: ProducerScope<Pair<TabLayout.Tab, Boolean>>,
    private val fragment: TabHomeFragment,
) : TabLayout.OnTabSelectedListener {

    /**
     * Reselection reports true again but does no tracking.
     */
    override fun onTabReselected(tab: TabLayout.Tab?) {
        tab ?: return
        // trySend never suspends; a closed or full channel drops the pair.
        producerScope.trySend(tab to true)
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        producerScope.trySend(tab to false)
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        tab ?: return
        producerScope.trySend(tab to true)

        // The tab position indexes TimelineTab.VALUES, so the tab order must match that list.
        when (TimelineTab.VALUES[tab.position]) {
            TimelineTab.ALL -> {
                trackEvent(fragment, "campaign.all.screen")
            }

            TimelineTab.NOTICE -> {
                trackEvent(fragment, "campaign.info.screen")
            }

            else -> {}
        }

        // Only the string is used: for example, ALL sends timeline_all. Other values send nothing.
        when (TimelineTab.VALUES[tab.position]) {
            TimelineTab.STORE -> {
                FirebaseAnalyticsScreenParam.CONTENT to "timeline_store"
            }

            TimelineTab.ALL -> {
                FirebaseAnalyticsScreenParam.CONTENT to "timeline_all"
            }

            TimelineTab.CAMPAIGN -> {
                FirebaseAnalyticsScreenParam.CONTENT to "timeline_campaign"
            }

            TimelineTab.NOTICE -> {
                FirebaseAnalyticsScreenParam.CONTENT to "timeline_notice"
            }

            TimelineTab.ITEM_INFORMATION -> {
                FirebaseAnalyticsScreenParam.CONTENT to "timeline_product"
            }

            else -> {
                null
            }
        }?.let { (_, timelineType) ->
            fragment.mainViewModel.send(Event2.ChangeTabSelected(timelineType))
        }
    }

}
