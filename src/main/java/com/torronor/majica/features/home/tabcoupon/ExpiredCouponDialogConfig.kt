/*
 * Fills a CouponExpiredDialogFragment builder from a coupon-expired popup event, as a
 * non-cancelable dialog whose positive button asks the main view model to reload the whole coupon
 * tab.
 */
package com.torronor.majica.features.home.tabcoupon

import app.action.Event2
import com.torronor.majica.core2.dialog.CouponExpiredDialogFragment

private class ExpiredCouponDialogConfig(private val event: Event2.ShowPopupCouponExpire, private val fragment: TabCouponFragment) : Function1<CouponExpiredDialogFragment.Builder, Unit> {
    override fun invoke(builder: CouponExpiredDialogFragment.Builder) {
        val title = event.title
        // showTitle is false for a null or empty title, but the title is still assigned, as an
        // empty string when null.
        builder.showTitle = !(title == null || title.isEmpty())
        builder.title = event.title ?: ""
        builder.message = event.message ?: ""
        val button = event.button
        // Without a button caption, the close string is used.
        val caption = button ?: fragment.getString(com.torronor.majica.R.string.close)
        builder.setPositiveButton(caption, ReloadAllCouponTabAction(fragment))
        builder.cancelable = false
    }
}
