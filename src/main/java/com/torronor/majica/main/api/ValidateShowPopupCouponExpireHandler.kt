/*
 * Decides whether the coupon-expiry popup may show by comparing the saved last-shown time with the
 * action's hour interval, and emits the verdict paired with the action.
 */
package com.torronor.majica.main.api

import app.action.Action
import kotlinx.coroutines.flow.flow
import app.storage.AlnovanStore
import java.util.concurrent.TimeUnit

class ValidateShowPopupCouponExpireHandler(private val viewModel: MainViewModel) {
    operator fun invoke(action: Action.ValidateShowPopupCouponExpire) = flow {
        val lastTimeShowCoupon = viewModel.ncmbDeviceTokenSource.sharedPrefs.lastTimeShowCouponExpire
        // A non-numeric onceInHours falls back to 0, which turns off the interval check.
        val onceInHour = runCatching { action.onceInHours.toLong() }.getOrDefault(0L) // default value

        // The popup is allowed when no time was saved yet, the interval is 0, or enough time has
        // passed; for example, onceInHours "24" needs 86,400,000 ms since the stored timestamp.
        val canEmit = lastTimeShowCoupon.isNullOrEmpty() || onceInHour == 0.toLong() || // default value
                System.currentTimeMillis() - lastTimeShowCoupon.toLong() >= TimeUnit.HOURS.toMillis(onceInHour)

        // Each collection emits exactly one pair, even when the check fails.
        emit(Pair(canEmit, action))
    }
}
