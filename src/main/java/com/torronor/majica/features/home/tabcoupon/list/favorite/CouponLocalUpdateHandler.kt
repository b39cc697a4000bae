/*
 * Callback that forwards the given coupon to the fragment's view model as a local data update
 * action, and does nothing else.
 */
package com.torronor.majica.features.home.tabcoupon.list.favorite

import com.torronor.majica.features.home.tabcoupon.list.CouponUI
import app.coupon3.CouponAction

class CouponLocalUpdateHandler(
    private val fragment: FavoriteListFragment
) : Function1<CouponUI, Unit> {
    override fun invoke(coupon: CouponUI) {
        fragment.viewModel.onAction(
            CouponAction.UpdateLocalData(coupon)
        )
    }
}
