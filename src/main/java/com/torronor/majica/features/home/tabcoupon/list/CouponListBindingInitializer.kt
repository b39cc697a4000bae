/*
 * Binding setup step for the coupon list that leaves the binding untouched.
 */
package com.torronor.majica.features.home.tabcoupon.list

import app.binding.coupon.CouponListBinding

internal object CouponListBindingInitializer : (CouponListBinding) -> Unit {
    override fun invoke(binding: CouponListBinding) {
        // no-op
    }
}
