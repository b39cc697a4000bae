/*
 * Handles each coupon-expiry event in the same steps: it dispatches a resume action, then sends a
 * tracking event stamped with the current time. Finally it builds the expired-coupon dialog from
 * the event and shows it through the activity, with no progress value.
 */
package com.torronor.majica.main

import app.action.Action.HandleResume
import app.action.Event2.ShowPopupCouponExpire
import app.action.Event2.TrackingCouponPopupExpire
import app.security.phone.AppHelpers
import java.time.LocalDateTime
import kotlinx.coroutines.flow.FlowCollector

internal class CouponPopupCollectorAlt(
  private val activity: BaseMainActivity,
) : FlowCollector<ShowPopupCouponExpire> {
  override suspend fun emit(value: ShowPopupCouponExpire) {
    activity.run {
      mainViewModel.dispatch(HandleResume.INSTANCE)
      val currentDateTimeNow = LocalDateTime.now()
      // The time recorded is the moment of collection, so a delayed collection shifts the tracked
      // time.
      val trackingCouponPopupExpire = TrackingCouponPopupExpire(currentDateTimeNow)
      mainViewModel.sendEvent(trackingCouponPopupExpire)
      val progress = null
      val block = BindViewModelCouponExpiredBuilder(value, activity)
      val couponExpirePopup = AppHelpers.newCouponExpiredDialog(block)
      addAndShowBasePopup(couponExpirePopup, progress)
      Unit
    }
  }
}
