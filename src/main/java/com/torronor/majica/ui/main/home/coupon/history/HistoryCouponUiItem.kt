package com.torronor.majica.ui.main.home.coupon.history

import me.prilarel.domain.pojo.ItemCoupon

/**
 * A row of the coupon use history: a used coupon, the use-date header before a new date, or the
 * marker shown when there is no history at all.
 */
sealed class HistoryCouponUiItem {

    data class Coupon(val date: String, val itemCoupon: ItemCoupon) : HistoryCouponUiItem()

    data class Separator(val date: String) : HistoryCouponUiItem()

    object Empty : HistoryCouponUiItem()
}
