/*
 * Holds one store's details for coupon screens; every property is nullable and defaults to null
 * (isSelected defaults to false), so callers may supply any subset.
 */
package com.torronor.majica.domain2.model.coupon

/**
 * Only isMyStore, isSelected and couponStatus are var; changing them after construction changes
 * this data class's equals and hashCode results.
 */
data class CouponInfoStore(
    val index: Int? = null,
    val groupId: Int? = null,
    val storeId: Int? = null,
    val serialStoreId: Int? = null,
    val name: String? = null,
    val shortName: String? = null,
    val businessCategory: Int? = null,
    val businessGroupId: Int? = null,
    val favoriteFlg: Boolean? = null,
    val useLocalImage: Boolean? = null,
    val iconPathM: String? = null,
    val iconPathH: String? = null,
    var isMyStore: Boolean? = null,
    var isSelected: Boolean? = false,
    var couponStatus: Int? = null,
    val address: String? = null,
    val prefId: Int? = null,
    val zipcode: String? = null,
    val url: String? = null
)
