/*
 * Immutable holders for a received coupon: a coupon summary with per-store entries, reservation
 * data, and a store list. Every property is nullable and defaults to null, so any subset may be
 * given and readers must null-check each field and list element. Two separate nested types share
 * the name Store; scope decides which one a reference means.
 */
package me.prilarel.domain.pojo

// 受け取ったクーポンの情報
data class HavingCoupon(
    val coupon: Coupon? = null,
    val reserved: CouponInfoReserved? = null,
    val stores: List<Store?>? = null
) {

    /**
     * Top-level store entry, distinct from Coupon.Store despite shared fields like serialStoreId,
     * so moving data between them needs explicit copying.
     */
    data class Store(
        val groupId: Int? = null,
        val storeId: Int? = null,
        val serialStoreId: Int? = null,
        val name: String? = null,
        val shortName: String? = null,
        val businessCategory: Int? = null,
        val favoriteFlg: Boolean? = null,
        val title: String? = null,
        val isMyStore: Boolean? = null,
        val useLocalImage: Boolean? = null,
        val index: Int? = null,
        val iconPathM: String? = null,
        val iconPathH: String? = null
    )
    /**
     * Here the unqualified Store resolves to the nested Coupon.Store below, not
     * HavingCoupon.Store.
     */
    data class Coupon(
        val count: Int? = null,
        val discountPriceSum: Int? = null,
        val expiration: Boolean? = null,
        val expirationMsg: String? = null,
        val expirationTermDate: String? = null,
        val isLast: Boolean? = null,
        val pageNum: Int? = null,
        val referenceDateTime: String? = null,
        val serialStoreId: Int? = null,
        val stores: List<Store?>? = null
    ) {
        /**
         * Per-store coupon group; items may be null, but unlike the stores lists its elements
         * cannot be null.
         */
        data class Store(
            val serialStoreId: Int? = null,
            val isAllCancel: Boolean? = null,
            val items: List<ItemCoupon>? = null,
            val name: String? = null,
            val shortName: String? = null,
            val countSoon: Int? = null,
            val bubblepopMessage: String? = null,
            val groupId: Int? = null,
            val isMyStore: Boolean? = null,
            val businessCategory: Int? = null,
            val useLocalImage: Boolean? = null,
            val iconPathM: String? = null,
            val iconPathH: String? = null
        )
    }
}
