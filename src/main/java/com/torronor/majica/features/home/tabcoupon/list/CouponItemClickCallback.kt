/*
 * Reacts to a tap on a coupon item. It dispatches a local-data update of that item to the list
 * view model and sends a favorite-update event to the main view model. Only items that are
 * FavoriteAble also produce an analytics event.
 */
package com.torronor.majica.features.home.tabcoupon.list

import app.action.Event2
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsEvent
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsScreenParam
import app.scroll.CouponListAction

class CouponItemClickCallback(private val fragment: CouponListFragment) : (CouponUI) -> Unit {
    override fun invoke(item: CouponUI) {
        fragment.couponListViewModel.dispatch(CouponListAction.UpdateLocalDataAction(item))
        fragment.mainViewModel.sendEvent(Event2.UpdateFavoriteEvent())

        if (item is FavoriteAble) {
            // A true isFavorite logs an add-to-favorites event, and false logs a remove event.
            val event =
                if (item.isFavorite) FirebaseAnalyticsEvent.ADD_TO_FAVORITECOUPON else FirebaseAnalyticsEvent.REMOVE_FROM_FAVORITECOUPON
            fragment.firebaseAnalyticsTracker.logEvent(
                event,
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
