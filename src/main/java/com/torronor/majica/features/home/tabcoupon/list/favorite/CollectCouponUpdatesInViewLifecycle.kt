/*
 * Routes coupon update events from a flow to a favorite list fragment. It collects either only
 * while the view lifecycle is at least in a given state, or for as long as the caller's coroutine
 * runs. The collector checks each event's subtype and forwards the coupon to the fragment's view
 * models. For the two item-update kinds, it then sends a cleared copy, with a null detail and a
 * false flag, through mainViewModel, and these same checks ignore that copy.
 */
package com.torronor.majica.features.home.tabcoupon.list.favorite

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import app.coupon3.CouponAction
import app.action.CouponUpdateAction
import app.coupon2.TabCouponAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger2

suspend fun collectCouponUpdatesInViewLifecycle(
    viewLifecycleAware: Boolean,
    viewLifecycleOwner: LifecycleOwner,
    state: Lifecycle.State,
    flow: Flow<CouponUpdateAction>,
    fragment: FavoriteListFragment
) {
    if (viewLifecycleAware) {
        // Collect only while the view lifecycle is at least in the given state
        viewLifecycleOwner.repeatOnLifecycle(state) {
            // The block restarts each time the lifecycle re-enters the state, so each restart gets
            // a fresh collector.
            flow.collect(CouponUpdateActionCollector(fragment))
        }
    } else {
        val collector = CouponUpdateActionCollector(fragment)
        flow.collect(collector)
    }
}

// Applies shared coupon update events to the favorite list
class CouponUpdateActionCollector(
    private val fragment: FavoriteListFragment
) : FlowCollector<CouponUpdateAction> {
    override suspend fun emit(value: CouponUpdateAction) {
        if (value is CouponUpdateAction.UpdateItemCouponFavorite) {
            // Acts only when the coupon is present and non-empty and isUpdate is set, so a cleared
            // event with a null detail and false stops here.
            if (!value.couponDetail?.coupon.isNullOrEmpty() && value.isUpdate) {
                Logger2.tag("FAVORITE")
                Logger2.log("UpdateCouponItem ${fragment.currentTabCode}")
                fragment.viewModel.onAction(CouponAction.UpdateCouponItem(value.couponDetail?.coupon))
                fragment.mainViewModel.send(CouponUpdateAction.UpdateItemCouponFavorite(null, false))
            }
        } else if (value is CouponUpdateAction.UpdateItemCoupon) {
            if (!value.couponDetail?.coupon.isNullOrEmpty() && value.isUpdate) {
                Logger2.tag("FAVORITE")
                Logger2.log("UpdateItemCoupon ${fragment.currentTabCode}")
                fragment.viewModel.onAction(CouponAction.UpdateCouponItem(value.couponDetail?.coupon))
                fragment.mainViewModel.send(CouponUpdateAction.UpdateItemCoupon(null, false))
                // Unlike the favorite case, this kind also passes the whole detail to the tab
                // coupon view model.
                fragment.tabCouponViewModel.dispatch(TabCouponAction.UpdateItemCoupon(value.couponDetail))
            }
        } else if (value is CouponUpdateAction.CheckReloadAllCouponTab) {
            Logger2.tag("FAVORITE")
            Logger2.log("reloadFavoriteList CheckReloadAllCouponTab ${fragment.currentTabCode}")
            // This event reloads the favorites with no flag or coupon check.
            fragment.reloadFavorites()
        } else if (value is CouponUpdateAction.NeedUpdateCurrentCoupon) {
            if (value.isUpdate) {
                Logger2.tag("FAVORITE")
                Logger2.log("NeedUpdateCurrentCoupon ${fragment.currentTabCode}")
                fragment.viewModel.onAction(CouponAction.UpdateCouponItem(value.couponDetail.coupon))
            }
        }
    }
}
