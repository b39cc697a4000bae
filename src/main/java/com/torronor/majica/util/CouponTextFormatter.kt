package com.torronor.majica.util

import android.content.Context
import com.torronor.majica.R

/** The coupon counts of the coupon list header as shown ("12枚", "取得できるクーポン(19)"). */
class CouponTextFormatter(private val context: Context) {

    /** The number of coupons of the genre shown. */
    fun formatCount(count: Int): String =
        context.getString(R.string.coupon_detail_title_number_coupon_suf, count.toString())

    /** The coupons that can still be held ("取得できるクーポン(19)"); "" when unknown. */
    fun formatRemain(remain: Int?): String =
        remain?.let { context.getString(R.string.coupon_list_remnant_format, it) }.orEmpty()
}
