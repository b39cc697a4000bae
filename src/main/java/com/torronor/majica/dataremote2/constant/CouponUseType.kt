/*
 * Holds the integer codes for a coupon's usage state.
 */
package com.torronor.majica.dataremote2.constant

/**
 * クーポン利用区分
 */
class CouponUseType {
    /**
     * The codes run from 0 to 6 in sequence, and USE_0 and USABLE_COUPON are separate states even
     * though both are documented as usable.
     */
    companion object {
        /** 利用可「クーポンを保有する」タップ前 */
        const val USE_0 = 0
        /** 利用可 */
        const val USABLE_COUPON = 1
        /** 期限切れ */
        const val EXPIRED_COUPON = 2
        /** 利用中 */
        const val USING_COUPON = 3
        /** 利用済み */
        const val USED_COUPON = 4
        /** ３日前に発行 */
        const val PUBLISHED_COUPON = 5
        /** 未定 */
        const val UNKNOWN = 6
    }
}
