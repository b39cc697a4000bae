/*
 * Collects eGift marker events for the activity. When a pending navigation URL is stored, it opens
 * the eGift screen with that URL and clears it. Otherwise it passes an EGiftEventHandleAction to
 * the analytics helper.
 */
package com.torronor.majica.main

import app.action.Event2
import app.ui.helpers.AnalyticsHelpers
import com.torronor.majica.navigator.args.GiftArgs
import kotlinx.coroutines.flow.FlowCollector
import app.navigation.AppNavigator.NavDirection

/**
 * Handles the eGift event: navigates to the pending gift URL if one is set.
 */
class EGiftEventEmitter(
    private val activity: BaseMainActivity
) : FlowCollector<Event2.MarkerV1> {

    override suspend fun emit(value: Event2.MarkerV1) {
        val lastNavigationUrl = activity.lastNavigationUrl
        if (lastNavigationUrl == null) {
            AnalyticsHelpers.trackScreen(
                activity,
                activity.javaClass.simpleName,
                EGiftEventHandleAction(activity)
            )
        } else {
            val navigator = activity.mainNavigator
            val url = activity.lastNavigationUrl!!
            val args = GiftArgs(url)
            val direction = NavDirection.GlobalToEGiftDirection(args)
            navigator.navigate(direction)
            // Clearing the URL means a later event without a new URL takes the tracking branch
            // instead of reopening the same gift.
            activity.lastNavigationUrl = null
        }
    }
}
