/*
 * A sealed, parcelable coupon item that exposes a serial store id, an optional JAN code and a
 * coupon id.
 */
package com.torronor.majica.features.home.tabcoupon.list

import android.os.Parcelable

sealed interface CouponUI : Parcelable {
    val serialStoreId: Int
    val couponJanCode: String?
    val couponId: String
}
