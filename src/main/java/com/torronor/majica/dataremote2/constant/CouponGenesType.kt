/*
 * Holds the lowercase string codes that name each coupon genre.
 */
package com.torronor.majica.dataremote2.constant

/**
 * ジャンル区分
 */
class CouponGenesType {
    /**
     * These codes are plain strings, so any comparison against them is exact and case-sensitive.
     */
    companion object {
        /** 福引券 */
        const val WELCOME = "welcome"
        /** ディスカウントクーポン */
        const val DISCOUNT = "discount"
        /** ポイントアップクーポン */
        const val POINT_UP = "pointup"
        /** リビングプレミアムクーポン */
        const val PREMIUM = "premium"
        /** 店舗提供クーポン */
        const val TENANT = "tenant"
        /** プライベートプレミアムクーポン */
        const val MAJICA = "majica"

    }
}
