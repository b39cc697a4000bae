/*
 * Holds the lowercase string codes for the labels a coupon can show.
 */
package com.torronor.majica.dataremote2.constant

/**
 * 表示ラベル区分
 */
class CouponLabelsType {
    companion object {
        /** 新着 */
        const val NEW = "new"
        /** デジタル実施中 */
        const val DIGITAL = "digital"
        /** 駿河屋 */
        const val MOGIRI_BLUE = "mogiri_blue"
        /** 運営 */
        const val MOGIRI_ORANGE = "mogiri_orange"

        /**
         * This label is a plain string code like the others.
         */
        const val SLIGHTLY = "slightly"

    }
}
