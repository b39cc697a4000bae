/*
 * Converts coupon-history DTOs into domain objects, from a page of results down to its per-date
 * groups, and reuses toItem from HavingCouponTransformer.kt for each item. It also holds the
 * terms-message converter that toItem calls.
 */
package me.prilarel.domain.transform

import me.prilarel.data.remote.bean.HistoryCouponDTO
import me.prilarel.data.remote.bean.TarmsUseMsgsDTO
import me.prilarel.domain.pojo.HistoryCoupon
import me.prilarel.domain.pojo.TarmsUseMsgs

fun HistoryCouponDTO.Coupon.toCoupon(): HistoryCoupon.Coupon {
    return HistoryCoupon.Coupon(
        count = this.count,
        dates = this.dates?.map { it.toDate() },
        isLast = this.isLast,
        pageNum = this.pageNum,
        referenceDateTime = this.referenceDateTime,
        serialStoreId = this.serialStoreId
    )
}

/**
 * A null items list stays null; otherwise each item keeps its position.
 */
fun HistoryCouponDTO.Coupon.Date.toDate(): HistoryCoupon.Coupon.Date {
    return HistoryCoupon.Coupon.Date(
        items = this.items?.map { it.toItem() },
        useDate = this.useDate
    )
}

fun TarmsUseMsgsDTO.toTarmsUseMsgs(): TarmsUseMsgs {
    return TarmsUseMsgs(
        line1 = this.line1,
        line2 = this.line2,
        line3 = this.line3
    )
}
