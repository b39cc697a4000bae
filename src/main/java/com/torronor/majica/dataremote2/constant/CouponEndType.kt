/*
 * Holds the two integer codes for the recommended-coupon end state.
 */
package com.torronor.majica.dataremote2.constant

/**
 * おすすめクーポン区分
 */
class CouponEndType {
    companion object {
        /** 未定 */
        const val END_0 = 0
        /** 確定 */
        const val END_1 = 1
    }
}
