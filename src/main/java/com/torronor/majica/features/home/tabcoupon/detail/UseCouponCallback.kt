/*
 * Handles a tap on the use-coupon button, where the button's selected state decides whether the
 * tap cancels or uses the coupon. Each branch sends the view model an event and logs an analytics
 * event with the coupon code and serial store ID. Using the coupon also records a separate tracker
 * event.
 */
package com.torronor.majica.features.home.tabcoupon.detail

import app.coupon.nav.CouponFavoriteEvent
import tracking.EventTracker
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsEvent
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsScreenParam

internal class UseCouponCallback(
    private val fragment: CouponDetailFragment,
) : () -> Unit {
    override fun invoke() {
        val storeIdParam = FirebaseAnalyticsScreenParam.STORE_ID
        val couponInfo = FirebaseAnalyticsScreenParam.COUPON_INFO
        // A selected button means the coupon is already in use, so this tap cancels it.
        val isCancel = fragment.binding.useCouponLayout.useCouponButton.isSelected
        when {
            isCancel -> {
                fragment.viewModel.dispatch(event = CouponFavoriteEvent.Idle.INSTANCE)
                // A missing argument or coupon gives an empty code or store ID instead of null, so
                // the parameter map always has both keys.
                val couponCode = fragment.couponDetailArgs?.coupon?.couponCode ?: ""
                val storeId =
                    fragment.couponDetailArgs?.coupon?.serialStoreId?.let { it.toString() } ?: ""
                val params = mapOf(couponInfo to couponCode, storeIdParam to storeId)
                fragment.firebaseAnalyticsTracker.logEvent(
                    event = FirebaseAnalyticsEvent.TAP_CANCEL_COUPON,
                    params = params,
                )
            }

            else -> {
                // Using the coupon sends the placeholder event, while cancelling it sends the idle
                // event.
                fragment.viewModel.dispatch(event = CouponFavoriteEvent.Placeholder.INSTANCE)
                val couponCode = fragment.couponDetailArgs?.coupon?.couponCode ?: ""
                val storeId =
                    fragment.couponDetailArgs?.coupon?.serialStoreId?.let { it.toString() } ?: ""
                val params = mapOf(couponInfo to couponCode, storeIdParam to storeId)
                fragment.firebaseAnalyticsTracker.logEvent(
                    event = FirebaseAnalyticsEvent.TAP_USE_COUPON,
                    params = params,
                )
                // Only the use branch sends this extra event. Its store ID comes from the store in
                // the arguments, not from the coupon's serial store ID used in the analytics
                // parameters.
                EventTracker.trackEvent(
                    context = fragment,
                    eventName = "coupon.use",
                    eventValues = mapOf(
                        "coupon_info" to (fragment.couponDetailArgs?.coupon?.couponCode ?: ""),
                        "store_id" to fragment.couponDetailArgs?.store?.storeId.toString()
                    ),
                )
            }
        }
    }
}
