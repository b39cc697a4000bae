/*
 * Plain value describing one store; every property has a default, so an instance can be built from
 * any subset of arguments.
 */
package com.torronor.majica.domain2.model.coupon

/**
 * isSelected starts as false, not null; it and couponStatus are mutable yet still feed the
 * generated equals and hashCode.
 */
data class CouponInfoLocationStore(
    val index: Int? = null,
    val groupId: Int? = null,
    val storeId: Int? = null,
    val serialStoreId: Int? = null,
    val name: String? = null,
    val shortName: String? = null,
    val businessCategory: Int? = null,
    val markType: Int? = null,
    val distance: Int? = null,
    val useLocalImage: Boolean? = null,
    val iconPathM: String? = null,
    val iconPathH: String? = null,
    val latitude: String? = null,
    val longitude: String? = null,
    val url: String? = null,
    var isSelected: Boolean? = false,
    var couponStatus: Int? = null
)
