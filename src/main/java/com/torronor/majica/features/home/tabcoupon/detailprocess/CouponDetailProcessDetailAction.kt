/*
 * Acts as a no-argument callback that requests the coupon detail load and then logs the use-coupon
 * tap through the fragment's shared helper.
 */
package com.torronor.majica.features.home.tabcoupon.detailprocess

import coupon.detail.CouponDetailProcessAction

internal class CouponDetailProcessDetailAction(
    private val fragment: CouponDetailProcessFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.dispatch(CouponDetailProcessAction.LoadDetail.INSTANCE)
        CouponDetailProcessFragment.trackUseCoupon(fragment)
    }
}
