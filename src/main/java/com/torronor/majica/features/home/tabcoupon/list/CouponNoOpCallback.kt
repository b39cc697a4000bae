/*
 * Callback taking a code and an index that ignores both.
 */
package com.torronor.majica.features.home.tabcoupon.list

internal object CouponNoOpCallback : ((String, Int) -> Unit) {
    override fun invoke(code: String, index: Int) {
        // no-op
    }
}
