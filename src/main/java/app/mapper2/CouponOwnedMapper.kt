/*
 * Turns the held coupons response into CouponOwned by nesting three mappings: the response to its
 * coupon block, the block's stores to StoresItem, and each store's items through
 * CouponMapperKt.toCouponInfoItemData. Fields are copied as they are, apart from the renamed page
 * size.
 */
package app.mapper2

import com.torronor.majica.dataremote2.response.coupon.owned.CouponOwnedResponse
import com.torronor.majica.dataremote2.response.coupon.owned.CouponResponse
import com.torronor.majica.dataremote2.response.coupon.owned.StoresItemResponse
import com.torronor.majica.domain2.model.coupon.owned.Coupon
import com.torronor.majica.domain2.model.coupon.owned.CouponOwned
import com.torronor.majica.domain2.model.coupon.owned.StoresItem

/**
 * Maps the held coupons answer (digitalcoupons/retained). A store without items gets an empty list.
 */
object CouponOwnedMapper {
    /**
     * A response without couponResponse gives a CouponOwned whose coupon is null, not a failure.
     */
    fun toCouponOwned(response: CouponOwnedResponse): CouponOwned =
        CouponOwned(coupon = response.couponResponse?.let { toCoupon(it) })

    /**
     * pagesize is renamed to pageSize; a null store list stays null, unlike items in toStoresItem.
     */
    private fun toCoupon(coupon: CouponResponse): Coupon =
        Coupon(
            discountPriceSum = coupon.discountPriceSum,
            isLast = coupon.isLast,
            stores = coupon.stores?.map { toStoresItem(it) },
            serialStoreId = coupon.serialStoreId,
            count = coupon.count,
            pageSize = coupon.pagesize,
            expiration = coupon.expiration,
            expirationMsg = coupon.expirationMsg,
            expirationTermDate = coupon.expirationTermDate,
            pageNum = coupon.pageNum,
        )

    /**
     * items falls back to listOf(), so a StoresItem built here never holds null items.
     */
    private fun toStoresItem(store: StoresItemResponse): StoresItem =
        StoresItem(
            useLocalImage = store.useLocalImage,
            serialStoreId = store.serialStoreId,
            businessCategory = store.businessCategory,
            name = store.name,
            isAllCancel = store.isAllCancel,
            shortName = store.shortName,
            iconPathH = store.iconPathH,
            items = store.items?.map { CouponMapperKt.toCouponInfoItemData(it) } ?: listOf(),
        )
}
