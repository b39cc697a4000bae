/*
 * Callback that calls updateDivider on a CouponListFragment with both flags fixed to true.
 */
package com.torronor.majica.features.home.tabcoupon

import com.torronor.majica.features.home.tabcoupon.list.CouponListFragment

private object ForceScrollCouponList : Function1<CouponListFragment, Unit> {
    override fun invoke(fragment: CouponListFragment) {
        fragment.updateDivider(true, true)
    }
}
