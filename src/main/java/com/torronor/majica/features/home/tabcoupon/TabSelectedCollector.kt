/*
 * Handles each emitted tab index by dispatching UpdateCurrentTab to the view model, selecting that
 * tab in the tab layout and then reporting a screen view. The tab's code chooses the AppsFlyer
 * event, the Firebase screen id and the ChangeTabSelected label sent to the main view model. A
 * code outside the six listed reports nothing, although the dispatch and tab selection have
 * already happened.
 */
package com.torronor.majica.features.home.tabcoupon

import app.coupon2.TabCouponAction
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsScreenId
import app.action.Event2
import kotlinx.coroutines.flow.FlowCollector
import app.ui.helpers.AppsFlyerTracker

internal class TabSelectedCollector(
    private val fragment: TabCouponFragment,
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        fragment.tabCouponViewModel.dispatch(
            TabCouponAction.UpdateCurrentTab(value)
        )
        fragment.binding.tabLayout.selectTab(value)
        // tabs[value] throws for an index outside the list, so every emitted value must be a valid
        // tab position at the moment it is collected.
        when (fragment.tabCouponViewModel.tabs[value].code) {
            "notice" -> {
                // Every branch makes the same three calls and differs only in the event name, the
                // screen id and the label, so a new tab code needs all three.
                AppsFlyerTracker.trackEvent(fragment, "coupon.preview.screen")
                fragment.firebaseAnalyticsTracker.trackScreen(FirebaseAnalyticsScreenId.COUPON_NOTICE)
                fragment.mainViewModel.sendEvent(Event2.ChangeTabSelected("coupon_notice"))
            }

            "tenant" -> {
                AppsFlyerTracker.trackEvent(fragment, "coupon.tenant.screen")
                fragment.firebaseAnalyticsTracker.trackScreen(FirebaseAnalyticsScreenId.COUPON_TENANT)
                fragment.mainViewModel.sendEvent(Event2.ChangeTabSelected("coupon_tenant"))
            }

            "premium" -> {
                AppsFlyerTracker.trackEvent(fragment, "coupon.premium.screen")
                fragment.firebaseAnalyticsTracker.trackScreen(FirebaseAnalyticsScreenId.COUPON_PREMIUM)
                fragment.mainViewModel.sendEvent(Event2.ChangeTabSelected("coupon_premium"))
            }

            "free" -> {
                AppsFlyerTracker.trackEvent(fragment, "coupon.free.screen")
                fragment.firebaseAnalyticsTracker.trackScreen(FirebaseAnalyticsScreenId.COUPON_FREE)
                fragment.mainViewModel.sendEvent(Event2.ChangeTabSelected("coupon_free"))
            }

            "discount" -> {
                AppsFlyerTracker.trackEvent(fragment, "coupon.discount.screen")
                fragment.firebaseAnalyticsTracker.trackScreen(FirebaseAnalyticsScreenId.COUPON_DISCOUNT)
                fragment.mainViewModel.sendEvent(Event2.ChangeTabSelected("coupon_discount"))
            }

            "favorite" -> {
                AppsFlyerTracker.trackEvent(fragment, "coupon.favorite.screen")
                fragment.firebaseAnalyticsTracker.trackScreen(FirebaseAnalyticsScreenId.COUPON_FAVORITE)
                fragment.mainViewModel.sendEvent(Event2.ChangeTabSelected("coupon_favorite"))
            }
        }
    }
}
