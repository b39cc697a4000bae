/*
 * Handles a use tap on a coupon row by dispatching a hold action with the coupon id, serial store
 * id and row index. It then reports the tap to AppsFlyer as coupon.use and to Firebase as a
 * hold-coupon tap. Both reports carry the JAN code or the coupon id.
 */
package com.torronor.majica.features.home.tabcoupon.list

import com.torronor.majica.firebase_analytics.FirebaseAnalyticsEvent
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsScreenParam
import app.scroll.CouponListAction
import app.ui.helpers.AppsFlyerTracker

class CouponUseCallback(private val fragment: CouponListFragment) :
    (NormalItemUI, Int) -> Unit {
    override fun invoke(item: NormalItemUI, index: Int) {
        fragment.couponListViewModel.dispatch(
            CouponListAction.HoldAction(item.couponId, item.serialStoreId, index),
        )

        AppsFlyerTracker.trackEvent(
            fragment,
            "coupon.use",
            mapOf("coupon_info" to item.getJanCodeOrCouponId()),
            0,
        )

        fragment.firebaseAnalyticsTracker.logEvent(
            FirebaseAnalyticsEvent.TAP_HOLDCOUPON,
            hashMapOf(
                FirebaseAnalyticsScreenParam.COUPON_INFO to item.getJanCodeOrCouponId(),
                FirebaseAnalyticsScreenParam.STORE_ID to fragment.selectedTabIndex.toString(),
            ),
        )
    }
}
