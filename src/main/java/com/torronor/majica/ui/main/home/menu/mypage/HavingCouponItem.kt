package com.torronor.majica.ui.main.home.menu.mypage

import me.prilarel.domain.pojo.HavingCoupon
import me.prilarel.domain.pojo.ItemCoupon

/**
 * The rows of the held-coupon list on My Page: a store header, then its coupons (a divider between
 * digital and paper ones), or a single empty row.
 */
sealed class HavingCouponItem {

    /** iconRes: the store's business group, whose bundled icon shows when isShopIcon. */
    data class StoreHeaderItem(
        val store: HavingCoupon.Coupon.Store,
        val iconRes: Int?,
        val isShopIcon: Boolean?,
        val iconUrl: String?,
        val defaultIconUrl: String?
    ) : HavingCouponItem()

    data class CouponItem(
        val store: HavingCoupon.Coupon.Store,
        val itemCoupon: ItemCoupon
    ) : HavingCouponItem()

    object DividerItem : HavingCouponItem()

    object EmptyItem : HavingCouponItem()
}
