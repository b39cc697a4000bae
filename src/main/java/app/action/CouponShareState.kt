package app.action

import com.torronor.majica.domain2.model.coupon.CouponDetail

/**
 * State of the coupons shared into the coupon detail screen. A Loaded or Updated state carries the
 * shared coupon detail whose coupons are merged behind the detail's own coupon.
 */
sealed class CouponShareState {
    data class Loaded(val detail: CouponDetail) : CouponShareState()

    data class Updated(val detail: CouponDetail) : CouponShareState()
}
