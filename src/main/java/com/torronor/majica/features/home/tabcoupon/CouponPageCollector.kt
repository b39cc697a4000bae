/*
 * Reacts to each page position emitted by the flow. It updates the view model's current tab and
 * selects the same tab in the tab layout. It then reports a screen view to AppsFlyer and Firebase,
 * chosen by the code of the tab at that position. Collection runs until the calling coroutine is
 * cancelled or the flow completes.
 */
package com.torronor.majica.features.home.tabcoupon

import com.torronor.majica.firebase_analytics.FirebaseAnalyticsScreenId
import app.coupon2.TabCouponAction
import app.ui.helpers.AppsFlyerTracker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class CouponPageCollector(
    private val flow: Flow<Any>,
    private val fragment: TabCouponGlobalFragment
) {
    suspend operator fun invoke(scope: CoroutineScope) {

        // Each element is cast to Int, so a non-Int element throws ClassCastException and ends the
        // collection.
        flow.collect { pos ->

            val index = pos as Int

            // The view model is updated before the tab layout, so both hold the same index once
            // this step completes.
            fragment.tabCouponViewModel.dispatch(TabCouponAction.UpdateCurrentTab(index))
            fragment.binding.tabLayout.selectTab(index)

            // The index must lie within tabs, or the lookup throws. A code that matches none of
            // the branches sends no tracking at all.
            when (fragment.tabCouponViewModel.tabs[index].code) {

                "tenant" -> {

                    // Each branch sends one AppsFlyer event and one Firebase screen id for the
                    // same tab.
                    AppsFlyerTracker.trackEvent(fragment, "coupon.tenant.screen", null, 0)

                    fragment.firebaseAnalyticsTracker.logScreen(FirebaseAnalyticsScreenId.COUPON_TENANT)
                }

                "premium" -> {

                    AppsFlyerTracker.trackEvent(fragment, "coupon.premium.screen", null, 0)

                    fragment.firebaseAnalyticsTracker.logScreen(FirebaseAnalyticsScreenId.COUPON_PREMIUM)
                }

                "discount" -> {

                    AppsFlyerTracker.trackEvent(fragment, "coupon.discount.screen", null, 0)

                    fragment.firebaseAnalyticsTracker.logScreen(FirebaseAnalyticsScreenId.COUPON_DISCOUNT)
                }

                "notice" -> {

                    // For the notice tab, the AppsFlyer event name says preview, while Firebase
                    // gets COUPON_NOTICE.
                    AppsFlyerTracker.trackEvent(fragment, "coupon.preview.screen", null, 0)

                    fragment.firebaseAnalyticsTracker.logScreen(FirebaseAnalyticsScreenId.COUPON_NOTICE)
                }

                "free" -> {

                    AppsFlyerTracker.trackEvent(fragment, "coupon.free.screen", null, 0)

                    fragment.firebaseAnalyticsTracker.logScreen(FirebaseAnalyticsScreenId.COUPON_FREE)
                }

                "favorite" -> {

                    AppsFlyerTracker.trackEvent(fragment, "coupon.favorite.screen", null, 0)

                    fragment.firebaseAnalyticsTracker.logScreen(FirebaseAnalyticsScreenId.COUPON_FAVORITE)
                }

            }
        }
    }

}
