/*
 * Callback that, given a coupon and its list position, asks the fragment's view model for that
 * coupon's detail and ignores the position.
 */
package com.torronor.majica.features.home.tabcoupon.list.favorite

import com.torronor.majica.features.home.tabcoupon.list.CouponUI
import app.coupon3.CouponAction

class CouponDetailRequestHandler(
    private val fragment: FavoriteListFragment
) : Function2<CouponUI, Int, Unit> {
    override fun invoke(coupon: CouponUI, position: Int) {
        fragment.viewModel.onAction(
            CouponAction.GetCouponDetail(coupon)
        )
    }
}
