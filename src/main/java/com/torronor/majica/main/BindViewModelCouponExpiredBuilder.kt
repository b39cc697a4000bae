/*
 * Fills a coupon-expired dialog builder from a popup event. The positive button runs
 * BindViewModelCouponExpiredClose, which asks the view model to reload the coupon tabs.
 */
package com.torronor.majica.main

import app.action.Event2
import com.torronor.majica.core2.dialog.CouponExpiredDialogFragment

class BindViewModelCouponExpiredBuilder(
    private val state: Event2.ShowPopupCouponExpire,
    private val activity: BaseMainActivity
) : (com.torronor.majica.core2.dialog.CouponExpiredDialogFragment.Builder) -> Unit {

    override fun invoke(builder: CouponExpiredDialogFragment.Builder) {
        // Configurar el DialogFragment
        builder.showTitle = !state.title.isNullOrEmpty()
        builder.title = state.title ?: ""
        builder.message = state.message ?: ""

        // Use the close string resource when the event gives no button label.
        val closeButtonLabel = state.button ?: activity.getString(com.torronor.majica.R.string.close)

        builder.setPositiveButton(
            closeButtonLabel,
            BindViewModelCouponExpiredClose(activity)
        )
        builder.cancelable = false
    }
}
