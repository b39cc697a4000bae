/*
 * Handles each expired-coupon popup event for the fragment. It first dispatches a resume action,
 * then sends a tracking event stamped with the current time, which the fragment's tracking
 * collector turns into a screen log. Last, it shows a CouponExpiredDialogFragment built from the
 * event's title, message and button text.
 */
package com.torronor.majica.features.home.tabcoupon.detailprocess

import com.torronor.majica.core2.dialog.CouponExpiredDialogFragment
import kotlinx.coroutines.flow.FlowCollector
import app.action.Action
import app.action.Event2
import app.auth.signinemail.ModelMapper.showPopupWithoutCallback
import java.time.LocalDateTime

internal class CollectPopupEmitter(
    private val fragment: CouponDetailProcessFragment,
) : FlowCollector<Event2.ShowPopupCouponExpire> {
    override suspend fun emit(value: Event2.ShowPopupCouponExpire) {
        fragment.mainViewModel.dispatch(Action.HandleResume.INSTANCE)
        fragment.mainViewModel.send(Event2.TrackingCouponPopupExpire(LocalDateTime.now()))
        fragment.showPopupWithoutCallback(
            CouponExpiredDialogFragment().apply {
                builder = CouponExpiredDialogFragment.Builder().apply {
                    // The title row shows only for a non-null, non-empty title, but the raw title
                    // is still passed through.
                    showTitle = !value.title.isNullOrEmpty()
                    title = value.title
                    message = value.message
                    setPositiveButton(value.button) { }
                }
            },
        )
    }
}
