/*
 * Chooses how coupon-expiry popup events are collected. They are either restarted with the owner's
 * lifecycle or collected once for as long as the calling coroutine runs.
 */
package com.torronor.majica.main

import app.action.Event2.ShowPopupCouponExpire
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

internal suspend inline fun bindCouponPopup(
  activity: BaseMainActivity,
  collectWhenStarted: Boolean,
  lifecycleOwner: LifecycleOwner,
  minState: Lifecycle.State,
  flow: Flow<ShowPopupCouponExpire>,
) {
  when {
    // Collection is cancelled below minState and restarted with a new collector on each return to
    // it.
    collectWhenStarted -> lifecycleOwner.repeatOnLifecycle(minState) {
      flow.collect(CouponPopupCollector(activity))
    }
    else -> flow.collect(CouponPopupCollectorAlt(activity))
  }
}
