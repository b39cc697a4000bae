/*
 * Dispatches a coupon detail action to the list view model when a coupon's remove-from-favorites
 * callback fires, then logs a Firebase remove-from-favorites event. The view model, the analytics
 * tracker and the selected tab index all come from the fragment.
 */
package com.torronor.majica.features.home.tabcoupon.list

import app.scroll.CouponListAction
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsEvent
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsScreenParam

internal class CouponListAdapterRemoveFavoriteAction(private val fragment: CouponListFragment) : (CouponUI, Int) -> Unit {
    override fun invoke(ui: CouponUI, index: Int) {
        fragment.run {
            couponListViewModel.dispatch(CouponListAction.GetCouponDetailAction(ui))

            // The coupon info value is the JAN code when it is non-null, and the coupon id
            // otherwise. The store id value is the fragment's selected tab index.
            firebaseAnalyticsTracker.logEvent(
                FirebaseAnalyticsEvent.REMOVE_FROM_FAVORITECOUPON,
                mapOf(
                    FirebaseAnalyticsScreenParam.COUPON_INFO to (ui.couponJanCode ?: ui.couponId).toString(),
                    FirebaseAnalyticsScreenParam.STORE_ID to selectedTabIndex.toString()
                )
            )
        }
    }
}
