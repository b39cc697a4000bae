/*
 * Bridges tab layout callbacks into a producer channel as (tab, selected) pairs: true for
 * selection and reselection, false for unselection. Selecting tab 0 also records a list-appear
 * event with Popinfo and Firebase analytics, and selecting any other tab records list-disappear.
 */
package com.torronor.majica.features.message

import com.torronor.majica.firebase_analytics.FirebaseAnalyticsEvent
import com.google.android.material.tabs.TabLayout
import jp.iridge.popinfo.sdk.baseui.PopinfoBaseList
import kotlinx.coroutines.channels.ProducerScope

// Tracks the message list appearing or disappearing and reports each tab change to the channel.
internal class TabStateListener(
    private val fragment: MessageFragment,
    private val channel: ProducerScope<Pair<TabLayout.Tab?, Boolean>>
) : TabLayout.OnTabSelectedListener {
    override fun onTabReselected(tab: TabLayout.Tab?) {
        // Reselection sends the same true pair as selection but records no analytics; a null tab
        // sends nothing.
        tab?.let { fragmentTab ->
            channel.trySend(
                element = fragmentTab to true
            )
        }
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        tab?.let { fragmentTab ->
            when (fragmentTab.position == 0) {
                true -> {
                    PopinfoBaseList.trackEventListAppear(fragment.requireContext())
                    fragment.firebaseAnalyticsTracker.track(FirebaseAnalyticsEvent.MSG_LIST_APPEAR)
                }
                else -> {
                    PopinfoBaseList.trackEventListDisappear(fragment.requireContext())
                    fragment.firebaseAnalyticsTracker.track(FirebaseAnalyticsEvent.MSG_LIST_DISAPPEAR)
                }
            }

            // trySend never suspends, so if the channel cannot accept the pair, it is dropped
            // instead of blocking the UI callback.
            channel.trySend(
                element = fragmentTab to true
            )
        }
    }

    /**
     * Unlike the other callbacks, a null tab is still sent here, paired with false.
     */
    override fun onTabUnselected(tab: TabLayout.Tab?) {
        channel.trySend(
            element = tab to false
        )
    }
}
