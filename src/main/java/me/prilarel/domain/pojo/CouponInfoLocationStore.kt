/*
 * Describes a store location for coupons: its identifiers, names, category and mark codes,
 * distance, icon paths, coordinates and a URL.
 */
package me.prilarel.domain.pojo

/**
 * Latitude and longitude are kept as strings, not numbers. Only isSelected and couponStatus are
 * var, so they can change after construction. isSelected defaults to false, and every other field
 * defaults to null.
 */
data class CouponInfoLocationStore(val index: Int? = null,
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
                                   var couponStatus: Int? = null)
