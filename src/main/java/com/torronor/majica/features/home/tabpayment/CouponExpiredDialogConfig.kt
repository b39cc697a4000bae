/*
 * Fills a coupon-expiry dialog builder from a popup event and makes the dialog non-cancelable. Its
 * positive button asks the main view model to check reloading all coupon tabs, stamped with the
 * time of the press.
 */
package com.torronor.majica.features.home.tabpayment

import app.action.CouponUpdateAction
import app.action.Event2
import com.torronor.majica.R
import com.torronor.majica.core2.dialog.CouponExpiredDialogFragment
import java.time.LocalDateTime

private class CouponExpiredDialogConfig(
    private val popup: Event2.ShowPopupCouponExpire,
    private val fragment: TabPaymentFragment
) : (CouponExpiredDialogFragment.Builder) -> Unit {
    override fun invoke(builder: CouponExpiredDialogFragment.Builder) {
        // The title shows only when the popup gives a non-empty one.
        builder.showTitle = popup.title.isNullOrEmpty().not()
        builder.title = popup.title.orEmpty()
        builder.message = popup.message.orEmpty()
        // When the popup has no button label, the close string is used.
        builder.setPositiveButton(popup.button ?: fragment.getString(R.string.close)) {
            fragment.mainViewModel.send(CouponUpdateAction.CheckReloadAllCouponTab(LocalDateTime.now()))
        }
        builder.cancelable = false
    }
}
