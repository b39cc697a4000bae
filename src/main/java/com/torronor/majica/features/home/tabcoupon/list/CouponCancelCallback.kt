/*
 * Handles a cancel tap on a held coupon row. It first dispatches an un-hold action to the list
 * view model, carrying the coupon, reservation and serial store ids plus the row index. It then
 * logs a cancel-tap analytics event.
 */
package com.torronor.majica.features.home.tabcoupon.list

import com.torronor.majica.firebase_analytics.FirebaseAnalyticsEvent
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsScreenParam
import app.scroll.CouponListAction

class CouponCancelCallback(private val fragment: CouponListFragment) :
    (HavingCouponItemUI, Int) -> Unit {
    override fun invoke(item: HavingCouponItemUI, index: Int) {
        fragment.couponListViewModel.dispatch(
            CouponListAction.UnHoldAction(
                item.couponId,
                item.reservedId,
                item.serialStoreId,
                index,
            ),
        )
        // The STORE_ID parameter holds the fragment's selected tab index as text, and COUPON_INFO
        // holds the item's effective coupon id.
        fragment.firebaseAnalyticsTracker.logEvent(
            FirebaseAnalyticsEvent.TAP_CANCEL_COUPON,
            hashMapOf(
                FirebaseAnalyticsScreenParam.COUPON_INFO to item.getEffectiveCouponId(),
                FirebaseAnalyticsScreenParam.STORE_ID to fragment.selectedTabIndex.toString(),
            ),
        )
    }
}
