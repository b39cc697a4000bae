/*
 * Turns each coupon detail event into a fragment action. Hold and unhold results update the shared
 * coupon state, a process event navigates, a favorite result updates the icon and an idle event
 * sends a favorite update. A failure shows an error dialog and may log analytics. Every branch
 * reads the fragment's view model, navigator, binding or tracker, so events must arrive while the
 * fragment is attached.
 */
package com.torronor.majica.features.home.tabcoupon.detail

import app.action.CouponUpdateAction
import app.action.Event2 as Event
import com.torronor.majica.core2.dialog.showErrorAlertDialog
import com.torronor.majica.domain.model.AppError
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsScreenId
import app.coupon.nav.CouponDetailEvent
import kotlinx.coroutines.flow.FlowCollector
import app.navigation.AppNavigator
import app.util2.AppUtils

internal class CouponDetailEventCollector(
    private val fragment: CouponDetailFragment
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // A value that is not a CouponDetailEvent throws ClassCastException here and ends the
        // collection.
        when (val event = value as CouponDetailEvent) {
            is CouponDetailEvent.UnHoldSuccess -> with(fragment) {
                // Merges the current share state into the returned detail, so the coupon that is
                // sent out carries both.
                val couponDetailNew =
                    AppUtils.mergeCouponShare(
                        this,
                        mainViewModel.couponShareState,
                        event.couponDetail
                    )
                // The view model gets the merged coupon first, and only then the count event that
                // is built from the same object.
                mainViewModel.send(
                    CouponUpdateAction.NeedUpdateCurrentCoupon(couponDetailNew)
                )
                mainViewModel.sendEvent(
                    Event.UpdateCountSoon(couponDetailNew)
                )

            }

            is CouponDetailEvent.DetailToProcess -> with(fragment) {
                with(fragment.mainNavigator) {
                    navigate(
                        AppNavigator.NavDirection.CouponDetailToCouponDetailProcessDirection(
                            event.couponDetailArgs
                        )
                    )
                }
            }

            is CouponDetailEvent.GetFavorite -> with(fragment) {
                // The selected state of the favorite image tracks the flag, for example false
                // clears the selection.
                binding.imageViewFavorite.isSelected = event.isFavorite
            }

            is CouponDetailEvent.Failure -> with(fragment) {
                // The dialog is shown for every failure type. Analytics below only runs for server
                // exceptions.
                showErrorAlertDialog(ErrorDialogBuilderCallback(event, this))

                when (val error = event.error) {
                    is AppError.ApiException.ServerException -> {
                        // Each error entry is checked on its own. An entry with a null or unlisted
                        // code tracks nothing. Codes that map to the same screen are tracked once
                        // per entry, so codes "70019005" and "70023002" in one response log that
                        // popup twice.
                        error.errors.forEach {
                            it.errorCode?.let { errorCode ->

                                when (errorCode) {
                                    "70020001" -> {
                                        FirebaseAnalyticsScreenId.COUPON_DETAIL_TICKETISSUED_ERROR_POPUP
                                    }

                                    "70019005",
                                    "70023002" -> {
                                        FirebaseAnalyticsScreenId.COUPON_DETAIL_ENDOFPERIOD_ERROR_POPUP
                                    }

                                    "70019004",
                                    "70023001" -> {
                                        FirebaseAnalyticsScreenId.COUPON_DETAIL_CLOSEDFAVORABLE_ERROR_POPUP
                                    }

                                    "70018001" -> {
                                        FirebaseAnalyticsScreenId.COUPON_DETAIL_NOTPOSSESSION_ERROR_POPUP
                                    }

                                    "40999999" -> {
                                        FirebaseAnalyticsScreenId.COUPON_DETAIL_EXPIRATION_ERROR_POPUP
                                    }

                                    else -> null
                                }
                            }?.let {
                               firebaseAnalyticsTracker.track(it)
                            }
                        }
                    }

                    else -> {

                    }
                }
            }

            is CouponDetailEvent.Idle -> {
                // An idle event always sends a favorite update with true, whatever the icon
                // currently shows.
                fragment.mainViewModel.sendEvent(
                    Event.UpdateFavoriteEvent(
                        true
                    )
                )
            }

            is CouponDetailEvent.HoldSuccess ->
                with(fragment) {
                    // Same steps as the unhold branch: merge, update the current coupon, then send
                    // the count event.
                    val couponDetailNew =
                        AppUtils.mergeCouponShare(
                            this,
                            mainViewModel.couponShareState,
                            event.couponDetail
                        )
                    mainViewModel.send(
                        CouponUpdateAction.NeedUpdateCurrentCoupon(couponDetailNew)
                    )
                    mainViewModel.sendEvent(
                        Event.UpdateCountSoon(couponDetailNew)
                    )
                }
        }
    }

}
