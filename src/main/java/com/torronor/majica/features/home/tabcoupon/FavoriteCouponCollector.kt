/*
 * Logs every coupon load result under a fixed tag. When a coupon item has been updated, it passes
 * the new coupon to each attached CouponListFragment's view model so that list shows the change.
 * Results of any other kind are only logged.
 */
package com.torronor.majica.features.home.tabcoupon

import com.torronor.majica.features.home.tabcoupon.list.CouponListFragment
import com.torronor.majica.features.home.tabcoupon.list.favorite.FavoriteListFragment
import app.coupon2.TabCouponLoadResult
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger2
import app.scroll.CouponListAction

class FavoriteCouponCollector<T>(private val fragment: TabCouponFragment) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Every emitted value must be a TabCouponLoadResult; any other type throws
        // ClassCastException here and ends the collection.
        val loadResult = value as TabCouponLoadResult
        Logger2.instance.setTag("ChangeStoreCoupon")
        Logger2.instance.log("collectInViewLifecycle ${loadResult::class.simpleName}")

        if (loadResult is TabCouponLoadResult.CouponItemUpdated) {
            // Sync with CouponListViewModel if ListFragment were active
            val fragments = fragment.childFragmentManager.fragments
            for (f in fragments) {
                if (f.isAdded) {
                    when (f) {
                        is CouponListFragment -> {
                            val coupon = loadResult.couponDetail.coupon
                            // A CouponItemUpdated whose detail has a null coupon dispatches
                            // nothing, even to active list fragments.
                            if (coupon != null) {
                                f.couponListViewModel.dispatch(
                                    CouponListAction.UpdateCouponItemAction(
                                        coupon
                                    )
                                )
                            }
                        }

                        is FavoriteListFragment -> {

                        }
                    }
                }
            }
        }
    }
}
