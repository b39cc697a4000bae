/*
 * Holds fixed Japanese text pieces for a coupon's terms-of-use block: a heading, a bullet mark,
 * two usage-limit lines, a suffix, and closing lines for tenant and premium coupons.
 */
package com.torronor.majica.dataremote2.constant

/**
 * 利用条件項目区分
 */
class CouponTermOfUseType {
    /**
     * SNOW_FLOWER_SYMBOL ends with a space but the usage-limit lines start with the mark alone,
     * and each closing text holds an embedded newline, so it spans two lines.
     */
    companion object {
        /** 【ご利用条件】 */
        const val PREFIX = "【ご利用条件】"
        /** ※ */
        const val SNOW_FLOWER_SYMBOL = "※ "
        /** ※お１人様1回のみ有効 */
        const val TENANT_ISSUE_CONDITION_VALUE_1 = "※お１人様1回のみ有効"
        /** ※お１人様1日1回のみ有効 */
        const val TENANT_ISSUE_CONDITION_VALUE_2 = "※お１人様1日1回のみ有効"
        /** のみ有効 */
        const val PREMIUM_SUFFIX_NAME = "のみ有効"
        /** 最終行のフィックス項目　テナントクーポン */
        const val LAST_INFO_TENANT_FIX = "※「クーポンを保有する」ボタンをタップした当日限り（利用店舗営業時間）利用可\n" +
                "※クーポン利用時に店員へ「クーポン利用」と伝え、画面を提示してください。"
        /** 最終行のフィックス項目　プレミアムクーポン */
        const val LAST_INFO_PREMIUM_FIX = "※「クーポンを保有する」ボタンをタップした当日限り利用可\n" +
                "※クーポン利用時に店員へ「クーポン利用」と伝え、画面を提示してください。"
    }
}
