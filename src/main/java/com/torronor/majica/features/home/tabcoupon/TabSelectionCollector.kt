/*
 * Turns each emitted tab index into three effects. The view model's current tab is updated through
 * a dispatched action, the tab strip is moved to that index, and, depending on the tab's code, a
 * screen view is reported to AppsFlyer and to Firebase Analytics. collectTabSelection creates one
 * per collection, bound to the fragment whose view model and binding it uses.
 */
package com.torronor.majica.features.home.tabcoupon

import app.coupon2.TabCouponAction
import app.ui.helpers.AppsFlyerTracker
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsScreenId
import kotlinx.coroutines.flow.FlowCollector

class TabSelectionCollector(
    private val fragment: TabCouponGlobalFragment
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Any numeric type is accepted and truncated to Int, while a null or non-number value
        // throws here.
        val tabIndex = (value as Number).toInt()
        fragment.tabCouponViewModel.dispatch(TabCouponAction.UpdateCurrentTab(tabIndex))

        val tabLayout = fragment.binding.tabLayout
        tabLayout.selectTab(tabIndex)

        // The code comes from the view model's tab list at the same index, so an index past the
        // end of that list throws.
        val code = fragment.tabCouponViewModel.tabs.get(tabIndex).code
        if (code != null) {
            // Only these six codes report anything, and a null or other code updates state without
            // tracking. The notice tab reports the AppsFlyer event coupon.preview.screen with the
            // screen id COUPON_NOTICE.
            when (code) {
                "free" -> {
                    // Each branch sends the AppsFlyer event first and then the Firebase screen
                    // view.
                    AppsFlyerTracker.trackEvent(fragment, "coupon.free.screen", null, 0)
                    val analyticsTracker = fragment.firebaseAnalyticsTracker
                    val screenId = FirebaseAnalyticsScreenId.COUPON_FREE
                    analyticsTracker.trackScreen(screenId)
                }
                "premium" -> {
                    AppsFlyerTracker.trackEvent(fragment, "coupon.premium.screen", null, 0)
                    val analyticsTracker = fragment.firebaseAnalyticsTracker
                    val screenId = FirebaseAnalyticsScreenId.COUPON_PREMIUM
                    analyticsTracker.trackScreen(screenId)
                }
                "discount" -> {
                    AppsFlyerTracker.trackEvent(fragment, "coupon.discount.screen", null, 0)
                    val analyticsTracker = fragment.firebaseAnalyticsTracker
                    val screenId = FirebaseAnalyticsScreenId.COUPON_DISCOUNT
                    analyticsTracker.trackScreen(screenId)
                }
                "favorite" -> {
                    AppsFlyerTracker.trackEvent(fragment, "coupon.favorite.screen", null, 0)
                    val analyticsTracker = fragment.firebaseAnalyticsTracker
                    val screenId = FirebaseAnalyticsScreenId.COUPON_FAVORITE
                    analyticsTracker.trackScreen(screenId)
                }
                "notice" -> {
                    AppsFlyerTracker.trackEvent(fragment, "coupon.preview.screen", null, 0)
                    val analyticsTracker = fragment.firebaseAnalyticsTracker
                    val screenId = FirebaseAnalyticsScreenId.COUPON_NOTICE
                    analyticsTracker.trackScreen(screenId)
                }
                "tenant" -> {
                    AppsFlyerTracker.trackEvent(fragment, "coupon.tenant.screen", null, 0)
                    val analyticsTracker = fragment.firebaseAnalyticsTracker
                    val screenId = FirebaseAnalyticsScreenId.COUPON_TENANT
                    analyticsTracker.trackScreen(screenId)
                }
            }
        }
    }
}
