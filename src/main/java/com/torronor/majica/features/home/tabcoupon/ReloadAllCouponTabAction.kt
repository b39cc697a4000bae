/*
 * Sends CheckReloadAllCouponTab to the fragment's main view model, stamped with the local time at
 * the moment of invocation.
 */
package com.torronor.majica.features.home.tabcoupon

import app.action.CouponUpdateAction
import java.time.LocalDateTime

internal class ReloadAllCouponTabAction(private val fragment: TabCouponFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.mainViewModel.send(CouponUpdateAction.CheckReloadAllCouponTab(LocalDateTime.now()))
    }
}
