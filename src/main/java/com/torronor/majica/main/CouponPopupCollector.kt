/*
 * For each coupon-expiry event, dispatches a resume action and sends a tracking event stamped with
 * the current time. It then builds the expired-coupon dialog from the event and shows it through
 * the activity with a null progress value. The steps run in that order inside the activity's
 * scope.
 */
package com.torronor.majica.main

import app.action.Action.HandleResume
import app.action.Event2.ShowPopupCouponExpire
import app.action.Event2.TrackingCouponPopupExpire
import app.security.phone.AppHelpers
import java.time.LocalDateTime
import kotlinx.coroutines.flow.FlowCollector

internal class CouponPopupCollector(
  private val activity: BaseMainActivity,
) : FlowCollector<ShowPopupCouponExpire> {
  override suspend fun emit(value: ShowPopupCouponExpire) {
    activity.run {
      mainViewModel.dispatch(HandleResume.INSTANCE)
      val currentDateTimeNow = LocalDateTime.now()
      // The timestamp is taken when the collector handles the event, not when the event was
      // produced.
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
