/*
 * Fills in the expired-coupon dialog from the popup event. The title shows only when it is
 * non-empty, missing text becomes empty, and the non-cancelable dialog's positive button reloads
 * all coupon tabs.
 */
package com.torronor.majica.features.home.tabcoupon.detail

import com.torronor.majica.R
import com.torronor.majica.core2.dialog.CouponExpiredDialogFragment
import app.action.Event2

internal class CouponExpiredDialogCallback(
    private val popup: Event2.ShowPopupCouponExpire,
    private val fragment: CouponDetailFragment,
) : (CouponExpiredDialogFragment.Builder) -> Unit {

    override fun invoke(builder: CouponExpiredDialogFragment.Builder): Unit = builder.run {
        showTitle = !popup.title.isNullOrEmpty()
        title = popup.title ?: ""
        message = popup.message ?: ""
        // Uses the localized close label when the popup has no button text.
        val buttonTitle = popup.button ?: fragment.getString(R.string.close)
        setPositiveButton(buttonTitle, ReloadCouponTabsCallback(fragment = fragment))
        cancelable = false
    }
}
