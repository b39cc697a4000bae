/*
 * Holds the integer codes for each kind of coupon.
 */
package com.torronor.majica.dataremote2.constant

/**
 * クーポン区分
 */
class CouponType {
    /**
     * The codes 0 to 3 run in sequence, but MOGIRI and DIGITAL use 4321 and 1234, so the set is
     * not a contiguous range.
     */
    companion object {
        /** ディスカウント */
        const val DISCOUNT_COUPON = 0
        /** ポイントアップ */
        const val POINT_UP_COUPON = 1
        /** リビングプレミア */
        const val PREMIUM_COUPON = 2
        /** テナント */
        const val TENANT_COUPON = 3
        /** 駿河屋クーポン */
        const val MOGIRI = 4321
        /** デジタル福引券クーポン */
        const val DIGITAL = 1234
    }
}
