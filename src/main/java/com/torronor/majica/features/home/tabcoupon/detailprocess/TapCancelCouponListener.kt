/*
 * On a cancel tap, asks the view model to release the held coupon, then logs an analytics event
 * with the coupon code and serial store id.
 */
package com.torronor.majica.features.home.tabcoupon.detailprocess

import com.torronor.majica.firebase_analytics.FirebaseAnalyticsEvent
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsScreenParam
import coupon.detail.CouponDetailProcessAction

internal class TapCancelCouponListener(private val fragment: CouponDetailProcessFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.dispatch(CouponDetailProcessAction.UnHoldCoupon.INSTANCE)

        val couponDetailArgs = fragment.couponDetailArgs
        // A missing argument, coupon or value becomes an empty string, so both keys are always
        // logged.
        val eventParam = mapOf(
            FirebaseAnalyticsScreenParam.COUPON_INFO to (couponDetailArgs?.coupon?.getCouponCode() ?: ""),
            FirebaseAnalyticsScreenParam.STORE_ID to (couponDetailArgs?.coupon?.serialStoreId?.toString() ?: ""),
        )
        fragment.firebaseAnalyticsTracker.logEvent(
            FirebaseAnalyticsEvent.TAP_CANCEL_COUPON,
            eventParam
        )
    }
}
