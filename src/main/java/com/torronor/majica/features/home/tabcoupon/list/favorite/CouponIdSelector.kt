/*
 * Function object returning a coupon entity's couponId, typed as nullable Any.
 */
package com.torronor.majica.features.home.tabcoupon.list.favorite

import app.coupon.CouponEntity

private object CouponIdSelector : (CouponEntity) -> Any? {
    override fun invoke(couponEntity: CouponEntity) =
        couponEntity.couponId
}
