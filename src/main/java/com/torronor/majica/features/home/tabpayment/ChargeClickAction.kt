/*
 * When invoked, dispatches a refresh action to the tab payment view model and logs a charge-tap
 * analytics event.
 */
package com.torronor.majica.features.home.tabpayment

import com.torronor.majica.firebase_analytics.FirebaseAnalyticsEvent
import tabpayment.TabPaymentAction

// Charge click
internal class ChargeClickAction(private val fragment: TabPaymentFragment) : () -> Unit {
    override fun invoke() {
        fragment.tabPaymentViewModel.dispatch(TabPaymentAction.RefreshAction.INSTANCE)
        fragment.firebaseAnalyticsTracker.logEvent(FirebaseAnalyticsEvent.TAP_CHARGE, null)
    }
}
