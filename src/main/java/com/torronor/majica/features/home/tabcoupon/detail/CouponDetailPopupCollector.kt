package com.torronor.majica.features.home.tabcoupon.detail

import app.action.Action
import action.Event
import dialog.newCouponExpiredDialog
import java.time.LocalDateTime
import kotlinx.coroutines.flow.FlowCollector
import popup.showPopup

@Suppress("DEPRECATION")
internal class CouponDetailPopupCollector(private val fragment: CouponDetailFragment) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Unchecked cast: any other value throws ClassCastException and ends this collection.
        value as Event.ShowPopupCouponExpire
        fragment.mainViewModel.handle(
            Action.HandleResume.INSTANCE
        )
        // Local time with no zone, taken after the resume action is handled.
        val nowDate = LocalDateTime.now()

        fragment.mainViewModel.sendEvent(
            Event.TrackingCouponPopupExpire(
                nowDate
            )
        )

        // Confirming the popup pops the back stack, leaving this screen.
        showPopup(
            fragment, newCouponExpiredDialog(
                onPositiveAction = {
                    fragment.requireFragmentManager().popBackStack()
                }
            ))
    }
}
