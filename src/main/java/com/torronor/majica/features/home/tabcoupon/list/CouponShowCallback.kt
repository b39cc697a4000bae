/*
 * Handles a show tap on a coupon. It asks the list view model for that coupon's detail and reports
 * a coupon.show event to AppsFlyer with the coupon id. For the tenant and premium tabs only, it
 * also logs a Firebase show-coupon event.
 */
package com.torronor.majica.features.home.tabcoupon.list

import com.torronor.majica.firebase_analytics.FirebaseAnalyticsEvent
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsScreenParam
import app.scroll.CouponListAction
import app.ui.helpers.AppsFlyerTracker

class CouponShowCallback(private val fragment: CouponListFragment) : (CouponUI, Int) -> Unit {
    override fun invoke(item: CouponUI, index: Int) {
        fragment.couponListViewModel.dispatch(CouponListAction.GetCouponDetailAction(item))

        AppsFlyerTracker.trackEvent(
            fragment,
            "coupon.show",
            mapOf("coupon_info" to item.couponId),
            0,
        )

        // A null couponTab matches neither code, so no Firebase event is logged for it.
        if (fragment.couponTab?.code == "tenant" || fragment.couponTab?.code == "premium") {
            fragment.firebaseAnalyticsTracker.logEvent(
                FirebaseAnalyticsEvent.TAP_SHOWCOUPON,
                hashMapOf(
                    FirebaseAnalyticsScreenParam.COUPON_INFO to
                            (item.couponJanCode ?: item.couponId).toString(),
                    FirebaseAnalyticsScreenParam.STORE_ID to
                            fragment.selectedTabIndex.toString(),
                ),
            )
        }
    }
}
