/*
 * Fills a coupon-expired dialog builder from a popup event, with fallbacks for missing text, and
 * makes its button ask the main view model whether all coupon tabs need reloading.
 */
package com.torronor.majica.features.home.tabcoupon.detailprocess

import app.action.CouponUpdateAction
import app.action.Event2.ShowPopupCouponExpire
import com.torronor.majica.R
import com.torronor.majica.core2.dialog.CouponExpiredDialogFragment
import java.time.LocalDateTime

internal class CouponExpiredDialogConfigurer(
    private val popup: ShowPopupCouponExpire,
    private val fragment: CouponDetailProcessFragment
) : (CouponExpiredDialogFragment.Builder) -> Unit {

    override fun invoke(builder: CouponExpiredDialogFragment.Builder) {
        // The title is hidden when null or empty; a null title or message becomes an empty string.
        builder.showTitle = !popup.title.isNullOrEmpty()
        builder.title = popup.title ?: ""
        builder.message = popup.message ?: ""
        // Falls back to the localized close label when the event has no button text.
        val buttonText = popup.button ?: fragment.getString(R.string.close)

        builder.setPositiveButton(buttonText) {
            // The time is taken at tap time, not when the dialog was built.
            fragment.mainViewModel.send(
                CouponUpdateAction.CheckReloadAllCouponTab(LocalDateTime.now())
            )
        }
        builder.cancelable = false
    }


}
