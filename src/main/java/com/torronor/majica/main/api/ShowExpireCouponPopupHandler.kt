/*
 * Turns an approved coupon-expiry check into a popup event carrying the action's title, message
 * and button text, and sends it on the matching single-event channel.
 */
package com.torronor.majica.main.api

import app.action.Action
import app.action.Event2 as MainSingleEvent

class ShowExpireCouponPopupHandler(private val viewModel: MainViewModel) {
    suspend operator fun invoke(pair: Pair<Boolean, Action.ValidateShowPopupCouponExpire>) {
        val canShowPopup = pair.first
        // The flag comes from ValidateShowPopupCouponExpireHandler; when it is false, the action
        // is discarded and no event is built.
        if (canShowPopup) {
            val action = pair.second
            val event = MainSingleEvent.ShowPopupCouponExpire(
                action.title,
                action.message,
                action.buttonText,
            )
            // The event's companion object is the channel key
            val key = MainSingleEvent.ShowPopupCouponExpire.KEY
            // The lookup runs only after the check passes, so an unregistered key throws only when
            // a popup would be shown.
            val channel = viewModel.singleEventChannels[key]
                ?: throw IllegalStateException("Must register $key in MainSingleEvent.Companion.KEYS before using!")
            channel.send(event)
        }
    }
}
