/*
 * Maps a coupon entity to its coupon id, so it can be passed wherever a plain selector function is
 * expected.
 */
package com.torronor.majica.features.home.tabcoupon.list.favorite

import app.coupon.CouponEntity

object FavoriteCouponIdSelector : (CouponEntity) -> CharSequence {
    override fun invoke(it: CouponEntity): CharSequence {
        return it.couponId
    }
}
