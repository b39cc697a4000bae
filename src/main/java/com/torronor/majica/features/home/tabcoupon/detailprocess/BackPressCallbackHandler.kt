/*
 * Routes a system back press to the fragment's own back navigation and ignores the callback
 * argument.
 */
package com.torronor.majica.features.home.tabcoupon.detailprocess

import androidx.activity.OnBackPressedCallback

internal class BackPressCallbackHandler(private val fragment: CouponDetailProcessFragment) : (OnBackPressedCallback) -> Unit {
    override fun invoke(callback: OnBackPressedCallback) {
        fragment.navigateBack()
    }
}
