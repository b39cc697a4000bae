/*
 * Binding initializer that leaves the given coupon list binding untouched.
 */
package com.torronor.majica.features.home.tabcoupon.list.favorite

import app.binding.coupon.CouponListBinding

class CouponListBindingInit : Function1<CouponListBinding, Unit> {
    override fun invoke(binding: CouponListBinding) {

    }
}
