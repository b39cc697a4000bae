/*
 * Button action for the coupon-expired dialog: send a CheckReloadAllCouponTab action, stamped with
 * the current local time, to the main view model.
 */
package com.torronor.majica.main

import app.action.CouponUpdateAction
import java.time.LocalDateTime

class BindViewModelCouponExpiredClose(
    private val activity: BaseMainActivity
) : () -> Unit {

    override fun invoke() {
        activity.mainViewModel.send(
            CouponUpdateAction.CheckReloadAllCouponTab(
                LocalDateTime.now()
            )
        )
    }
}
