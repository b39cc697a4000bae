/*
 * Function object that forwards each invocation straight to the supplied favorite callback.
 */
package com.torronor.majica.features.home.tabcoupon.list.viewholder

class NotOwnCouponFavoriteBackgroundClickListener(
    private val onFavoriteClick: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onFavoriteClick.invoke()
    }
}
