/*
 * Records the current epoch time in milliseconds, as a string, in shared preferences.
 */
package com.torronor.majica.main.api

import app.action.Action
import app.storage.AlnovanStore

class SaveCouponExpireTime(private val viewModel: MainViewModel) {
    suspend operator fun invoke(action: Action.HandleResume) {
        val currentTime = System.currentTimeMillis().toString()
        // ValidateShowPopupCouponExpireHandler parses this value with toLong to measure the time
        // since the last popup.
        viewModel.ncmbDeviceTokenSource.sharedPrefs.lastTimeShowCouponExpire = currentTime
    }
}
