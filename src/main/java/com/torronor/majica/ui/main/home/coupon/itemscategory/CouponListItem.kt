package com.torronor.majica.ui.main.home.coupon.itemscategory

import me.prilarel.domain.pojo.CouponInfoItemData
import me.prilarel.domain.pojo.CouponInfoPageLink

/**
 * A row of the coupon lists: a coupon, the page-links header of the first page, or the
 * empty-state row.
 */
sealed class CouponListItem {

    data class CouponItem(val data: CouponInfoItemData) : CouponListItem()

    data class PageLinksItem(val pageLink: CouponInfoPageLink, val serialStoreId: Int) : CouponListItem()

    object EmptyListItem : CouponListItem()
}
