/*
 * Holds the integer codes for how often one customer may use a coupon.
 */
package com.torronor.majica.dataremote2.constant

/**
 * 発行条件区分
 */
class CouponIssueConditionType {
    companion object {
        /** お１人様1回のみ有効 */
        const val ONE_TIME = 1
        /** お１人様1日1回のみ有効 */
        const val ONE_TIME_ONE_DAY = 2
    }
}
