package com.torronor.majica.features.home.tabcoupon.detailprocess

import coupon.detail.CouponDetailProcessAction
import app.ui.helpers.AppsFlyerTracker

/**
 * Serves as the no-argument callback for using a coupon: it holds the coupon and reports the tap
 * to both AppsFlyer and Firebase.
 */
internal class CouponDetailProcessUseAction(
    private val fragment: CouponDetailProcessFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.dispatch(CouponDetailProcessAction.HoldCoupon.INSTANCE)

        // This value is empty when the args or the coupon is missing, and the AppsFlyer event is
        // sent anyway.
        val couponInfo = fragment.couponDetailArgs?.coupon?.getCouponCode().orEmpty()
        AppsFlyerTracker.trackEvent(
            fragment, "coupon.use", mapOf(
                "coupon_info" to couponInfo
            )
        )
        // The same TAP_USE_COUPON log is written here as in the detail action.
        CouponDetailProcessFragment.trackUseCoupon(fragment)
    }
}
