/*
 * Handles the same coupon update events in the same order as CouponStateCollector. The launcher
 * uses this collector when collection is not repeated on the lifecycle, so it keeps running while
 * the launching coroutine lives.
 */
package com.torronor.majica.features.home.tabcoupon.list

import app.action.CouponUpdateAction
import timber.log.Timber
import app.coupon2.TabCouponAction
import kotlinx.coroutines.flow.FlowCollector
import app.scroll.CouponListAction

class CouponStateLifecycleCollector(private val fragment: CouponListFragment) :
    FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        // A value that is not a CouponUpdateAction fails the cast with ClassCastException and ends
        // collection, while other subtypes fall to the empty else.
        when (val event = value as CouponUpdateAction) {
            is CouponUpdateAction.UpdateItemCoupon -> {
                val coupon = event.couponDetail?.coupon
                // isNullOrEmpty covers a null detail as well as a null or empty coupon, so only a
                // real coupon with isUpdate set goes further.
                if (!coupon.isNullOrEmpty() && event.isUpdate) {
                    // Timber.tag sets a one-time tag that the next Timber call on this thread
                    // uses.
                    Timber.tag("CouponDebug")
                    Timber.d("UpdateItemCoupon ${fragment.couponTab?.code}")

                    fragment.couponListViewModel.dispatch(
                        CouponListAction
                            .UpdateCouponItemAction(
                                event.couponDetail?.coupon,
                            ),
                    )
                    // This UpdateItemCoupon carries no detail and isUpdate false, a value this
                    // branch skips if it is collected again.
                    fragment.mainViewModel
                        .send(
                            CouponUpdateAction.UpdateItemCoupon(null, false),
                        )
                    fragment.mainViewModel.send(
                        CouponUpdateAction.UpdateItemCouponFavorite(
                            event.couponDetail,
                            true,
                        ),
                    )

                    if (event.couponDetail != null) {
                        val couponCount =
                            fragment.couponListViewModel.couponOnlyState.value.couponCount
                        // Count and reference time come from the list view model's current state
                        // values. The two soon values are null when the detail has no reservation.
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
                            countSoon,
                        )
                    }
                }
            }

            is CouponUpdateAction.CheckReloadAllCouponTab -> {
                val loadState =
                    fragment.tabCouponViewModel.updateFlags
                // Clearing the flag before reloadCoupon means one set flag gives one reload. A
                // missing key reads as null and does not match true.
                if (loadState[fragment.couponTab?.code] == true) {
                    loadState[fragment.couponTab?.code] = false
                    fragment.reloadCoupon()
                }
            }

            is CouponUpdateAction.NeedUpdateCurrentCoupon -> {
                // Events with isUpdate false are dropped.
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
