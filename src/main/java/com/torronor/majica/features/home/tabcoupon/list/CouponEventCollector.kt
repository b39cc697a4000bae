/*
 * Turns each coupon list event into fragment work. Loaded details and holding or item updates are
 * merged with the main view model's share state and sent back as an item update. A loaded detail
 * also opens the detail screen. Failures go to the fragment's handlers, and count updates refresh
 * the shown count.
 */
package com.torronor.majica.features.home.tabcoupon.list

import app.action.CouponUpdateAction
import app.action.Event2
import com.torronor.majica.domain2.model.coupon.CouponDetail
import app.scroll.CouponListEvent
import app.scroll.CouponMapper
import kotlinx.coroutines.flow.FlowCollector
import app.navigation.AppNavigator
import app.util2.AppUtils
import app.util2.toCouponDetailArgs

class CouponEventCollector(private val fragment: CouponListFragment) : FlowCollector<CouponListEvent> {

    override suspend fun emit(event: CouponListEvent) {
        // Any event type not matched below falls to the empty else branch and is dropped.
        when (event) {
            is CouponListEvent.CouponDetailLoadedEvent -> {
                // The merged item update is sent before navigating, so the main view model gets
                // the update first.
                fragment.mainViewModel.send(
                    CouponUpdateAction.UpdateItemCoupon(
                        AppUtils.mergeCouponShare(
                            fragment,
                            fragment.mainViewModel.couponShareState,
                            event.couponDetail
                        ), true
                    )
                )
                fragment.mainNavigator.navigate(
                    AppNavigator.NavDirection.GlobalToCouponDetailDirection(
                        event.couponDetail.toCouponDetailArgs()
                    )
                )
            }

            is CouponListEvent.FailureEvent -> {
                // The fragment's own failure handling runs first, then the wrapped error is passed
                // to server-error handling.
                fragment.onFailureEvent(event)
                fragment.handleServerErrors(event.error)
            }

            is CouponListEvent.UpdateCouponCountEvent -> {
                // A Timber tag applies only to the next log call on this thread, so it must come
                // right before the debug line.
                timber.log.Timber.tag("CouponDebug")
                timber.log.Timber.d("UpdateCouponCountEvent")
                // The tab code is null when the fragment has no current tab.
                fragment.updateCouponCount(
                    event.couponCount,
                    event.time,
                    event.remnantSoon,
                    fragment.couponTab?.code,
                    event.countSoon
                )
            }

            is CouponListEvent.HoldingEvent -> {
                // The count-soon event is sent only when reserved is present, built as a
                // CouponDetail with just reserved set.
                if (event.couponDetailUpdateStatus.reserved != null) {
                    fragment.mainViewModel.sendEvent(
                        Event2.UpdateCountSoon(
                            CouponDetail(
                                reserved = event.couponDetailUpdateStatus.reserved
                            )
                        )
                    )
                }
                // The status is mapped to a CouponDetail first, and the item update is sent
                // whether or not reserved was present.
                fragment.mainViewModel.send(
                    CouponUpdateAction.UpdateItemCoupon(
                        AppUtils.mergeCouponShare(
                            fragment,
                            fragment.mainViewModel.couponShareState,
                            CouponMapper.toCouponDetail(event.couponDetailUpdateStatus)
                        ), true
                    )
                )
            }

            is CouponListEvent.UpdateItemCouponEvent -> {
                // Events whose coupon is null or empty are skipped whole, with no item update and
                // no count refresh.
                if (!event.couponDetail.coupon.isNullOrEmpty()) {

                    fragment.mainViewModel.send(
                        CouponUpdateAction.UpdateItemCoupon(
                            AppUtils.mergeCouponShare(
                                fragment,
                                fragment.mainViewModel.couponShareState,
                                event.couponDetail
                            ), true
                        )
                    )

                    timber.log.Timber.tag("CouponDebug")
                    timber.log.Timber.d("UpdateItemCouponEvent")
                    // The count and reference time come from the list view model's current state,
                    // not from the event. The tab code is always null here, and both soon values
                    // are null when reserved is absent.
                    fragment.updateCouponCount(
                        fragment.couponListViewModel.couponOnlyState.value.couponCount,
                        fragment.couponListViewModel.listState.value.referenceDateTime,
                        event.couponDetail.reserved?.remnantSoon,
                        null,
                        event.couponDetail.reserved?.countSoon
                    )
                }
            }

            else -> {
                //Do nothing
            }
        }
    }
}
