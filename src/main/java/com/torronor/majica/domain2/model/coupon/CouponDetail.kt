/*
 * Groups an optional store, a reserved record and a list of coupon items; all default to null, so
 * CouponDetail() builds an empty value.
 */
package com.torronor.majica.domain2.model.coupon

data class CouponDetail(
    val store: Store? = null,
    val reserved: CouponInfoReserved? = null,
    val coupon: List<CouponInfoItemData>? = null
) {
    /**
     * Every field defaults to null except favoriteFlg and useLocalImage, which default to false
     * but can still be set to null.
     */
    data class Store(
        val groupId: Int? = null,
        val storeId: Int? = null,
        val serialStoreId: Int? = null,
        val name: String? = null,
        val shortName: String? = null,
        val businessCategory: Int? = null,
        val favoriteFlg: Boolean? = false,
        val useLocalImage: Boolean? = false,
        val iconPathM: String? = null,
        val iconPathH: String? = null,
        val tutorialPaths: List<String>? = null,
        val isMyStore: Boolean? = null,
    )
}
