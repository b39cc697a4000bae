/*
 * On any dialog dismissal, completes the fragment's popup-coupon deferred with Unit, whatever host
 * is passed in.
 */
package com.torronor.majica.features.home.tabcoupon

import app.dialog.DialogHost

internal class PopupCouponDismissCallback(
    private val fragment: TabCouponFragment,
) : (DialogHost) -> Unit {
    override fun invoke(dialogHost: DialogHost) {
        fragment.popupCouponCompletableDeferred.complete(Unit)
    }
}
