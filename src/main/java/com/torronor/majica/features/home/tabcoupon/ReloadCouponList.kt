/*
 * Callback that asks a CouponListFragment to reload its coupons through reloadCoupon.
 */
package com.torronor.majica.features.home.tabcoupon

import com.torronor.majica.features.home.tabcoupon.list.CouponListFragment

private object ReloadCouponList : Function1<CouponListFragment, Unit> {
    override fun invoke(fragment: CouponListFragment) {
        fragment.reloadCoupon()
    }
}
