/*
 * Turns coupon update events into calls on the list fragment and its view models. An updated
 * coupon is pushed into the list, the pending update is cleared, a favorite update is sent and the
 * counts are refreshed. A set reload flag for the current tab triggers one reload, and a
 * need-update event is passed to the tab view model.
 */
package com.torronor.majica.features.home.tabcoupon.list

import app.action.CouponUpdateAction
import timber.log.Timber
import app.coupon2.TabCouponAction
import kotlinx.coroutines.flow.FlowCollector
import app.scroll.CouponListAction

class CouponStateCollector(private val fragment: CouponListFragment) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        // Every value is cast to CouponUpdateAction, so any other type throws ClassCastException,
        // while unhandled subtypes reach the empty else.
        when (val event = value as CouponUpdateAction) {
            is CouponUpdateAction.UpdateItemCoupon -> {
                val coupon = event.couponDetail?.coupon
                // A null detail, a null or empty coupon, or isUpdate false skips the whole branch.
                if (!coupon.isNullOrEmpty() && event.isUpdate) {
                    Timber.tag("CouponDebug")
                    Timber.d("UpdateItemCoupon ${fragment.couponTab?.code}")

                    fragment.couponListViewModel.dispatch(CouponListAction.UpdateCouponItemAction(event.couponDetail?.coupon))
                    // The replacement UpdateItemCoupon has no detail and isUpdate false, so this
                    // branch ignores it if it is collected again.
                    fragment.mainViewModel.send(CouponUpdateAction.UpdateItemCoupon(null, false))
                    fragment.mainViewModel.send(CouponUpdateAction.UpdateItemCouponFavorite(event.couponDetail, true))

                    if (event.couponDetail != null) {
                        val couponCount =
                            fragment.couponListViewModel.couponOnlyState.value.couponCount
                        val referenceTime =
                            fragment.couponListViewModel.listState.value.referenceDateTime
                        val remnantSoon = event.couponDetail?.reserved?.remnantSoon
                        // The reserving count is always passed as null.
                        val couponReservingCount = null
                        val countSoon =
                            event.couponDetail?.reserved?.countSoon

                        fragment.updateCouponCount(
                            couponCount,
                            referenceTime,
                            remnantSoon,
                            couponReservingCount,
                            countSoon
                        )
                    }
                }
            }

            is CouponUpdateAction.CheckReloadAllCouponTab -> {
                val loadState =
                    fragment.tabCouponViewModel.updateFlags

                // The flag is cleared before reloading, so one set flag gives one reload. A
                // missing key reads as null and does not match true.
                if (loadState[fragment.couponTab?.code] == true) {
                    loadState[fragment.couponTab?.code] = false
                    fragment.reloadCoupon()
                }
            }

            is CouponUpdateAction.NeedUpdateCurrentCoupon -> {
                if (event.isUpdate) {
                    fragment.tabCouponViewModel
                        .dispatch(
                            TabCouponAction.UpdateItemCoupon(event.couponDetail),
                        )
                }
            }

            else -> {}
        }
    }
}
