/*
 * Callback that passes its stored force and scroll flags to a CouponListFragment's updateDivider,
 * fixed when the callback is built.
 */
package com.torronor.majica.features.home.tabcoupon

import com.torronor.majica.features.home.tabcoupon.list.CouponListFragment

private class SendHomeScrollCouponList(private val force: Boolean, private val scroll: Boolean) : Function1<CouponListFragment, Unit> {
    override fun invoke(fragment: CouponListFragment) {
        fragment.updateDivider(force, scroll)
    }
}
