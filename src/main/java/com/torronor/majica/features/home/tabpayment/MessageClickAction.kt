/*
 * When invoked, records the message screen tracking event with no attributes, navigates to the
 * message list and logs a message-list tap analytics event.
 */
package com.torronor.majica.features.home.tabpayment

import app.navigation.AppNavigator
import tracking.trackEvent
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsEvent

// Message click
internal class MessageClickAction(private val fragment: TabPaymentFragment) : () -> Unit {
    override fun invoke() {
        fragment.requireActivity().trackEvent("message.oshirase.screen", emptyMap())
        fragment.mainNavigator.navigate(AppNavigator.NavDirection.MessageListDirection)
        fragment.firebaseAnalyticsTracker.logEvent(FirebaseAnalyticsEvent.TAP_MSGLIST, null)
    }
}
