package com.torronor.majica.util

import android.content.Context
import com.torronor.majica.R

/** The coupon counts of the coupon list header as shown ("12枚"). */
class CouponTextFormatter(private val context: Context) {

    /** The number of coupons of the genre shown. */
    fun formatCount(count: Int): String =
        context.getString(R.string.coupon_detail_title_number_coupon_suf, count.toString())

    /** The number of reserved coupons left; "" when unknown. */
    fun formatRemain(remain: Int?): String =
        remain?.let { context.getString(R.string.coupon_detail_title_number_coupon_suf, it.toString()) }.orEmpty()
}
