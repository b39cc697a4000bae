/*
 * Asks the main view model to check whether all coupon tabs need reloading, with the local time at
 * the moment of the call.
 */
package com.torronor.majica.features.home.tabcoupon.detail

import app.action.CouponUpdateAction
import java.time.LocalDateTime

internal class ReloadCouponTabsCallback(
    private val fragment: CouponDetailFragment,
) : () -> Unit {

    override fun invoke() {
        fragment.mainViewModel.send(
            CouponUpdateAction.CheckReloadAllCouponTab(
                LocalDateTime.now(),
            ),
        )
    }
}
